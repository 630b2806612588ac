/*
 * Builds the local two-player menu as a full-screen dialog with a shaded title, a centred panel
 * holding "Small Grid" and "Large Grid" buttons, and a back button in the top-right corner. The
 * constructor lays out the panel, sets the title and shows the ad banner, and dismiss hides the
 * banner again. Each button shows frame 1 while pressed and frame 0 otherwise. Releasing a grid
 * button switches to the game-play scene, configures it through setGamePlayView, and closes every
 * open dialog with dismissAll.
 */
package gs.subwayfourinarow.views;

import android.view.MotionEvent;

import bs.foursquaresconnect.MainActivity;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMSprite;
import com.game.engine.util.GMUtil;
import com.game.engine.views.GMEntityDialog;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class FRMultiplayerMenu extends GMEntityDialog {

	/**
	 * Black copy of the title, drawn 3 px right and 1 px down from mTitle to act as its shadow.
	 */
	Text mTitleshade;

	public FRMultiplayerMenu(GameEngineMainActivity pMain, GMEntityDialog pParentDialog) {
		super(pMain, pParentDialog);
		// setLayOut reads getBackgroundSprite() and mScene, so both must already exist once super
		// returns. The title is set after the layout and is centred against that same background
		// width.
		setLayOut();
		setScreenText();
		((MainActivity) mMain).setAdMobVisibile();

	}

	@Override
	public void dismiss() {
		((MainActivity) mMain).setAdMobInVisibile();
		// The banner is hidden before the base dismissal runs, undoing the setAdMobVisibile call
		// made in the constructor.
		super.dismiss();
	}

	@Override
	public void createTitleText() {

		// Each text has room for 30 characters, so any title passed to setTitleText must fit in
		// that length.
		mTitle = new Text(0, 0, mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER), mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade = new Text(0, 0, mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER), mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade.setColor(Color.BLACK);
		// The shade is attached before mTitle so that it is drawn underneath it.
		attachChild(mTitleshade);
		attachChild(mTitle);

	}

	@Override
	public void setTitleText(String title) {

		mTitle.setText(title);
		// Centres the title horizontally 30 px from the top: a background 800 wide and a title 200
		// wide give x = 400 - 100 = 300.
		mTitle.setPosition((getBackgroundSprite().getWidth() / 2 - mTitle.getWidth() / 2), 30);
		mTitleshade.setText(title);
		mTitleshade.setScaleCenter(0, 0);
		// The shade follows mTitle's final position, so mTitle must be placed first.
		mTitleshade.setPosition(mTitle.getX() + 3, mTitle.getY() + 1);

	}

	private void setScreenText() {
		setTitleText("Multi Player");
	}

	@Override
	public void setBackground() {

		mBackground = new GMSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGSubMenuBGTR, mMain.getVertexBufferObjectManager());
		mBackground.setSize(mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight());
		attachChild(mBackground);
	}

	private void setLayOut() {
		Sprite panel = new Sprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGPanelSubMenuTR, mMain.getVertexBufferObjectManager());
		panel.setScale(1.0f, 1.1f);
		// Centres the unscaled panel on the background, then shifts it 80 px right and 13 px down.
		// The 1.1 vertical scale does not enter this calculation.
		panel.setPosition((getBackgroundSprite().getWidth() / 2 - panel.getWidth() / 2) + 80f, (getBackgroundSprite().getHeight() / 2 - panel.getHeight() / 2) + 13f);
		getBackgroundSprite().attachChild(panel);

		// deepCopy gives each button its own copy of the tiled region, so changing this button's
		// frame does not change the other buttons.
		AnimatedSprite smallGridbutton = new AnimatedSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Moving the finger off the button only resets the frame, so a release outside the
				// button starts nothing. The handler returns true in every branch, which consumes
				// the event.
				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					// The scene is switched before the view is configured, and the dialogs are
					// dismissed last. The small-grid and large-grid calls differ only in the
					// numbers they pass.
					mMain.setGamePlayScene();
					((MainActivity) mMain).getmFRGamePlayView().setGamePlayView(true, 5, 4, 0.2f, 0.5f, false, "Player 2");
					dismissAll();

				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};

		// Horizontally centred on the panel, with its top at 21% of the panel's unscaled height.
		smallGridbutton.setPosition(panel.getWidth() / 2 - smallGridbutton.getWidth() / 2, panel.getHeight() * 0.21f);

		smallGridbutton.stopAnimation(0);

		mScene.registerTouchArea(smallGridbutton);

		dialogTouchAreas.add(smallGridbutton);
		panel.attachChild(smallGridbutton);
		GMUtil.addText(mMain, "Small Grid", smallGridbutton, mMain.getFontGameManager().shadedfont_black, 0f, 10f, 0.6f);

		AnimatedSprite LargeGridbutton = new AnimatedSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					mMain.setGamePlayScene();
					((MainActivity) mMain).getmFRGamePlayView().setGamePlayView(true, 7, 5, 0.04f, 0.4f, false, "Player 2");
					dismissAll();
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};

		// Placed one button height below the small button plus 10 px, leaving a 10 px gap between
		// the two.
		LargeGridbutton.setPosition(panel.getWidth() / 2 - LargeGridbutton.getWidth() / 2, smallGridbutton.getY() + LargeGridbutton.getHeight() + 10);

		LargeGridbutton.stopAnimation(0);

		mScene.registerTouchArea(LargeGridbutton);

		dialogTouchAreas.add(LargeGridbutton);
		panel.attachChild(LargeGridbutton);
		GMUtil.addText(mMain, "Large Grid", LargeGridbutton, mMain.getFontGameManager().shadedfont_black, 0f, 10f, 0.6f);

	}

	@Override
	public void setCancelButton() {

		AnimatedSprite backbtn = new AnimatedSprite(0, 0, ((MainActivity) mMain).getmFRtextureManager().mBGBackButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					closeScreen();
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};

		backbtn.stopAnimation(0);
		backbtn.setScale(0.8f, 0.9f);
		backbtn.setScaleCenter(0, 0);
		// With the scale centre at (0,0), scaling keeps the left edge fixed. A background 800 wide
		// and a back button 100 wide (80 once scaled) give x = 720, which is flush with the right
		// edge, and y is 1 px above the top.
		backbtn.setPosition(mBackground.getWidthScaled() - backbtn.getWidthScaled(), -1f);

		dialogTouchAreas.add(backbtn);
		mScene.registerTouchArea(backbtn);
		attachChild(backbtn);
	}

	@Override
	public void show() {
		super.show();
	}
}
