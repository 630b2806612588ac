package com.game.engine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;

import com.game.engine.GameEngineMainActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;

public class GMUtil
{
	
	
	public static void addText(GameEngineMainActivity mMain, String TextString, Sprite Base, Font font)
	{
		// 30 is the character capacity of the Text, so the string must fit within it.
		Text text = new Text(0, 0, font, TextString, 30, mMain.getVertexBufferObjectManager());
		// Centres the text in Base's local space. A 200-wide base with 80-wide text gives x = 60.
		text.setPosition((Base.getWidth() / 2) - (text.getWidth() / 2),
				(Base.getHeight() / 2) - (text.getHeight() / 2));
		Base.attachChild(text);
	}

	public static Text addText(GameEngineMainActivity mMain, String TextString, Sprite Base, Font font, float offsetX, float offsetY,
			float scale)
	{
		Text text = new Text(0, 0, font, TextString, 30, mMain.getVertexBufferObjectManager());
		text.setScale(scale);
		// Scaling from the top-left corner keeps the position fixed, which is why centring uses
		// the scaled sizes.
		text.setScaleCenter(0, 0);

		text.setPosition((Base.getWidth() / 2) - (text.getWidthScaled() / 2) + offsetX,
				(Base.getHeight() / 2) - (text.getHeightScaled() / 2) + offsetY);
		Base.attachChild(text);
		return text;
	}

	/**
	 * Function use to trim specific length of string
	 * 
	 * @param text
	 *            Input Text
	 * @param size
	 *            Required size
	 * @return the text cut to at most size characters
	 */
	public static String getTrimedString(String text, int size)
	{
		String tempText = text;
		// A null text throws here. If the text is longer than size, a negative size also throws.
		// ("abcdef", 4) returns "abcd".
		if (tempText.length() > size)
		{
			tempText = (String) tempText.subSequence(0, size);
		}
		return tempText;
	}

	/**
	 * Make Vibrate of Phone
	 * 
	 * @param context
	 *            Application Context
	 * @param milisecs
	 *            Vibrate duration
	 */
	public static void vibratePhone(Activity context, int milisecs)
	{
		// Requires the VIBRATE permission.
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(milisecs);
	}

	/**
	 * Show Confirmation Dialog
	 * 
	 * @param con
	 *            Application Context
	 * @param msg
	 *            Alert Message
	 * @param title
	 *            Title Text
	 * @param positiveTxt
	 *            Button Text one
	 * @param listenerPositive
	 *            Button Text one Listener
	 * @param NegativeTxt
	 *            Button Text Two
	 * @param listenerNegative
	 *            Button Text Two Listener
	 */
	public static void showConfirmationDialog(Context con, String msg, String title, String positiveTxt,
			android.content.DialogInterface.OnClickListener listenerPositive, String NegativeTxt,
			android.content.DialogInterface.OnClickListener listenerNegative)
	{
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(con);
		myAlertDialog.setTitle(title);
		myAlertDialog.setMessage(msg);
		myAlertDialog.setPositiveButton(positiveTxt, listenerPositive);
		myAlertDialog.setNegativeButton(NegativeTxt, listenerNegative);
		// The dialog is shown on the calling thread.
		myAlertDialog.show();
	}

	public static boolean actionHoverOut(AnimatedSprite sprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		float padding = .2f;

		// Returns true when the touch lies in the outer 20% band on any side. For a 100-wide
		// sprite, x ≤ 20 or x ≥ 80 counts as out.
		return (pTouchAreaLocalX <= sprite.getWidth() * padding)
				|| (pTouchAreaLocalY <= sprite.getHeight() * padding)
				|| (pTouchAreaLocalX >= sprite.getWidth() - sprite.getWidth() * padding)
				|| (pTouchAreaLocalY >= sprite.getHeight() - sprite.getHeight() * padding);
	}
}
