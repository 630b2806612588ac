/*
 * Stores kite color, kite type and per-level scores in the private preferences file
 * gamePreferences. Each setter writes synchronously with commit(). The color is saved as its enum
 * ordinal, so reordering KiteColor constants changes what stored values mean.
 */
package com.game.engine.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.engine.dto.Kite;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * This class is for managing shared preferences
 * 
 */
public class GMSharedPreferenceManager {
	SharedPreferences sharedPrefernces;
	private String fileName="gamePreferences";
	private static final String KEY_KITE_COLOR = "kiteColor";
	private static final String KEY_KITE_TYPE = "kiteType";
	private static final String KEY_LEVEL_SCORE = "score";

	public GMSharedPreferenceManager(BaseGameActivity mMain) {
		sharedPrefernces = mMain.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public void setKiteColor(Kite.KiteColor c) {
		SharedPreferences.Editor e  = sharedPrefernces.edit();
		e.putInt(KEY_KITE_COLOR, c.ordinal());
		e.commit();
	}

	public Kite.KiteColor getKiteColor() {
		int ordinal = sharedPrefernces.getInt(KEY_KITE_COLOR, 0);
		// With nothing stored this returns ordinal 0; a stored ordinal outside values() throws
		// ArrayIndexOutOfBoundsException.
		return Kite.KiteColor.values()[ordinal];
	}

	public void setKiteType(int c) {
		SharedPreferences.Editor e  = sharedPrefernces.edit();
		e.putInt(KEY_KITE_TYPE, c);
		e.commit();
	}

	public int getKiteType() {
		return sharedPrefernces.getInt(KEY_KITE_TYPE, 0);
	}
	
	
	/**
	 * stores the score for a level, replacing any stored score.
	 */
	public void setScore(int levelID,int score)
	{
		SharedPreferences.Editor e  = sharedPrefernces.edit();
		// The key joins the prefix and the level, e.g. "score_3" for level 3.
		e.putInt(KEY_LEVEL_SCORE+"_"+levelID, score);
		e.commit();
	}
	
	/**
	 * gets score for a level. returns -1 if score is not found
	 */
	public int getScore(int levelId)
	{
		return sharedPrefernces.getInt(KEY_LEVEL_SCORE + "_"+ levelId, -1);
	}

}
