/*
 * Builds the online-play dialog with the same layout, title shading, ad-banner handling and button
 * frame behaviour as the local menu. Its three buttons are "Random Player", "Play with Friends"
 * and "Check Invitations". Each button checks mMain.isSignedIn(). When signed in, it calls
 * startQuickGame, invitePlayers or CheckInbox on MainActivity. Otherwise it calls LoginToRTM, and
 * the user has to press the button again afterwards.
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

public class FRRealTimeMultiplayView extends GMEntityDialog {

	/**
	 * Black shadow copy of mTitle, offset 3 px right and 1 px down and attached beneath it.
	 */
	Text mTitleshade;

	public FRRealTimeMultiplayView(GameEngineMainActivity pMain,GMEntityDialog pParentDialog) {
		super(pMain,pParentDialog);
		// The layout uses the background sprite and mScene, so both must be ready once the base
		// constructor has finished.
		setLayOut();
		setScreenText();
		((MainActivity) mMain).setAdMobVisibile();

	}

	@Override
	public void dismiss() {
		((MainActivity) mMain).setAdMobInVisibile();
		// Hides the banner that the constructor showed, then lets the base class dismiss the
		// dialog.
		super.dismiss();
	}
	
	private void setScreenText(){
		setTitleText("Play Online");
	}

	@Override
	public void createTitleText() {

		// Both texts are limited to 30 characters.
		mTitle = new Text(0, 0, mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER),mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade = new Text(0, 0, mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER),mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade.setColor(Color.BLACK);
		attachChild(mTitleshade);
		attachChild(mTitle);


	}

	@Override
	public void setTitleText(String title) {
		
		mTitle.setText(title);
		// Centred on the background width at y = 30, and the shade is then placed relative to this
		// position.
		mTitle.setPosition((getBackgroundSprite().getWidth() / 2 - mTitle.getWidth() / 2), 30);
		mTitleshade.setText(title);
		mTitleshade.setScaleCenter(0, 0);
		mTitleshade.setPosition(mTitle.getX()+3, mTitle.getY()+1);
		
		
	}

	@Override
	public void setBackground() {

		mBackground = new GMSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGSubMenuBGTR, mMain.getVertexBufferObjectManager());
		mBackground.setSize(mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight());
		attachChild(mBackground);
	}

	private void setLayOut() {
		Sprite panel = new Sprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGPanelSubMenuTR, mMain.getVertexBufferObjectManager());
		panel.setScale(1.0f,1.1f);
		// Centred on the background, then moved 80 px right and 13 px down, the same as the local
		// menu panel.
		panel.setPosition((getBackgroundSprite().getWidth() / 2 - panel.getWidth() / 2)+80f, (getBackgroundSprite().getHeight() / 2 - panel.getHeight() / 2)+13f);
		getBackgroundSprite().attachChild(panel);
		

		AnimatedSprite quickPlaybutton = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// A drag off the button resets it to frame 0 and cancels the action. A release on
				// the button triggers it, and a press shows frame 1.
				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					// The sign-in check and startQuickGame run in a Runnable posted to the Android
					// UI thread instead of the touch callback. When not signed in, LoginToRTM is
					// posted to the UI thread once more from inside that Runnable.
					mMain.runOnUiThread(new Runnable() {
						@Override public void run() {
						if (mMain.isSignedIn()) {
							((MainActivity)mMain).startQuickGame();
						} else {
							mMain.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										((MainActivity)mMain).LoginToRTM();
									}
								});

						}
						
						}
					});

				

				

				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};
		
		// The first button sits near the top of the panel, at 5% of its unscaled height.
		quickPlaybutton.setPosition(panel.getWidth() / 2 - quickPlaybutton.getWidth() / 2, panel.getHeight()*0.05f);
		
		quickPlaybutton.stopAnimation(0);

		mScene.registerTouchArea(quickPlaybutton);

		dialogTouchAreas.add(quickPlaybutton);
		panel.attachChild(quickPlaybutton);
		GMUtil.addText(mMain, "Random Player", quickPlaybutton,mMain.getFontGameManager().shadedfont_black, 0f, 10f,0.5f);


		AnimatedSprite Playbutton = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					// Same flow as the random-player button, but calls invitePlayers when signed
					// in.
					mMain.runOnUiThread(new Runnable() {
						@Override public void run() {
						
						if (mMain.isSignedIn()) {
							((MainActivity)mMain).invitePlayers();
						} else {
							mMain.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										((MainActivity)mMain).LoginToRTM();
									}
								});

						}
						
						}
					});
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};
		// Placed one button height plus 8 px below the random-player button.
		Playbutton.setPosition(panel.getWidth() / 2 - Playbutton.getWidth() / 2, quickPlaybutton.getY() + Playbutton.getHeight() + 8);
		Playbutton.stopAnimation(0);

		mScene.registerTouchArea(Playbutton);

		dialogTouchAreas.add(Playbutton);
		panel.attachChild(Playbutton);
		GMUtil.addText(mMain, "Play with Friends",Playbutton, mMain.getFontGameManager().shadedfont_black, 0f, 10f,0.5f);
		

		AnimatedSprite checkInboxBtn = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY)) {
					stopAnimation(0);
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					stopAnimation(0);
					// Unlike the other two buttons, the sign-in check and CheckInbox run directly
					// in the touch callback; only the LoginToRTM call is posted to the UI thread.
					if (mMain.isSignedIn()) {
						((MainActivity)mMain).CheckInbox();
					} else {
						mMain.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										((MainActivity)mMain).LoginToRTM();
									}
								});

					}
				
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					stopAnimation(1);
				}
				return true;
			}
		};
		// Stacked under "Play with Friends" with the same 8 px gap, giving three evenly spaced
		// buttons.
		checkInboxBtn.setPosition(panel.getWidth() / 2 - checkInboxBtn.getWidth() / 2, Playbutton.getY() + checkInboxBtn.getHeight() + 8);
		checkInboxBtn.stopAnimation(0);

		mScene.registerTouchArea(checkInboxBtn);

		dialogTouchAreas.add(checkInboxBtn);
		panel.attachChild(checkInboxBtn);
		GMUtil.addText(mMain, "Check Invitations",checkInboxBtn, mMain.getFontGameManager().shadedfont_black, 0f, 10f,0.5f);

		

		

	}

	

	@Override
	public void setCancelButton() {

		

		AnimatedSprite backbtn = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGBackButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager()) {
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
		backbtn.setScale(0.8f,0.9f);
		backbtn.setScaleCenter(0, 0);
		// The scale centre (0,0) keeps the left edge fixed, so subtracting the scaled width puts
		// the button flush with the right edge of the background.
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
