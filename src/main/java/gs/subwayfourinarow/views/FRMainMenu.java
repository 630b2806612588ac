/*
 * Builds the main menu: a logo, three mode buttons in a row, a leaderboard button in the top-left
 * corner and a close button in the top-right. The mode buttons open FRAndroidPlayMenu,
 * FRMultiplayerMenu or FRRealTimeMultiplayView, passing this menu as their parent dialog. When
 * constructed with pIsanimation true, the two outer buttons start transparent and the middle one
 * hidden. animationDrop then drops the middle button in, shakes the camera and brings the other
 * two into view through animationPopedUp. The close button's action, and login when a player is
 * not signed in, are posted to the Android UI thread.
 */
package gs.subwayfourinarow.views;

import bs.foursquaresconnect.MainActivity;
import bs.foursquaresconnect.R;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMSprite;
import com.game.engine.util.GMUtil;
import com.game.engine.views.GMEntityDialog;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class FRMainMenu extends GMEntityDialog {

	AnimatedSprite Androidbutton;
	
	/**
	 * Vertical offset in px added to the row of mode buttons, moving them 70 below the
	 * background's middle.
	 */
	private float buttonPaddingY=70;
	
	/**
	 * Selects the intro animation; it must be set before setLayOut runs, because setLayOut reads
	 * it.
	 */
	private boolean isAnimation=false;
	AnimatedSprite  playonlinebutton;
	AnimatedSprite multiplayerbutton;
	public FRMainMenu(GameEngineMainActivity pMain,
			GMEntityDialog pParentDialog,boolean pIsanimation) {
		super(pMain, pParentDialog);
		isAnimation=pIsanimation;
		setLayOut();
		setScreenText();
		// Only the non-animated menu calls setAd here; the animated path instead calls
		// setAdMobInVisibile once the drop lands.
		if(!isAnimation)
			((MainActivity)mMain).setAd();
	}
	
	private void setScreenText()
	{
		setTitleText(" ");
	}
	
	private void setLayOut()
	{
		GMSprite mainLogo = new GMSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGLogoMainTR, mMain.getVertexBufferObjectManager());
		// Logo is centred horizontally, with its top at 8% of the background's height.
		mainLogo.setPosition(getBackgroundSprite().getWidth()/2-mainLogo.getWidth()/2, getBackgroundSprite().getHeight()*.08f);
		getBackgroundSprite().attachChild(mainLogo);
		
		Androidbutton = new AnimatedSprite(0,0,((MainActivity)mMain).getmFRtextureManager().mBGPlayeroneAniTR ,mMain.getVertexBufferObjectManager())
		{
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
				}
				else
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
					{
						stopAnimation(0);
						// Opens the Android sub-menu on top of this one, with this menu as its
						// parent dialog.
						FRAndroidPlayMenu androidMenu = new FRAndroidPlayMenu(mMain,FRMainMenu.this);
						androidMenu.show();
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				
				return true;
			}
		};
		// Row layout: left edges at 18%, 42% and 66% of the background's width, each centred
		// vertically and then lowered by buttonPaddingY; for example, with a height of 480 and a
		// 100-tall button, y = 240 - 50 + 70 = 260.
		Androidbutton.setPosition(getBackgroundSprite().getWidth()*0.18f,getBackgroundSprite().getHeight()/2-Androidbutton.getHeight()/2+buttonPaddingY);
		Androidbutton.stopAnimation(0);
		mScene.registerTouchArea(Androidbutton);
		dialogTouchAreas.add(Androidbutton);
		if(isAnimation)
			Androidbutton.setAlpha(0);
		getBackgroundSprite().attachChild(Androidbutton);
		
		multiplayerbutton = new AnimatedSprite(0,0,((MainActivity)mMain).getmFRtextureManager().mBGPlayertwoAniTR ,mMain.getVertexBufferObjectManager())
		{
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
				}
				else
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
					{
						stopAnimation(0);
						FRMultiplayerMenu multiplayerMenu = new FRMultiplayerMenu(mMain,FRMainMenu.this);
						multiplayerMenu.show();
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				
				return true;
			}
		};
		// The vertical position uses Androidbutton's height, so the two line up when their heights
		// match.
		multiplayerbutton.setPosition(getBackgroundSprite().getWidth()*.42f,getBackgroundSprite().getHeight()/2-Androidbutton.getHeight()/2+buttonPaddingY);
		multiplayerbutton.stopAnimation(0);
		mScene.registerTouchArea(multiplayerbutton);
		dialogTouchAreas.add(multiplayerbutton);
		if(isAnimation)
			multiplayerbutton.setVisible(false);
		getBackgroundSprite().attachChild(multiplayerbutton);
		
		playonlinebutton = new AnimatedSprite(0,0,((MainActivity)mMain).getmFRtextureManager().mBGPlayOnlineAniTR ,mMain.getVertexBufferObjectManager())
		{
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
				}
				else
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
					{
						FRRealTimeMultiplayView  createRoom = new FRRealTimeMultiplayView(mMain,FRMainMenu.this);
						createRoom.show();
						
						stopAnimation(0);
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				
				return true;
			}
		};
		playonlinebutton.setPosition(getBackgroundSprite().getWidth()*.66f,getBackgroundSprite().getHeight()/2-playonlinebutton.getHeight()/2+buttonPaddingY);
		playonlinebutton.stopAnimation(0);
		mScene.registerTouchArea(playonlinebutton);
		dialogTouchAreas.add(playonlinebutton);
		if(isAnimation)
			playonlinebutton.setAlpha(0);
		
		getBackgroundSprite().attachChild(playonlinebutton);	
		
		AnimatedSprite ScoreBoardButton = new AnimatedSprite(0,0,((MainActivity)mMain).getmFRtextureManager().mBGButtonBlackAniTR,mMain.getVertexBufferObjectManager())
		{
			

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
					
				}
				else if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
				{
					stopAnimation(0);
					// Signed-in players get the leaderboard screen after setAdMobVisibile; others
					// go through LoginToRTM, which is posted to the UI thread with runOnUiThread.
					if(mMain.isSignedIn())
					{			
						((MainActivity)mMain).setAdMobVisibile();
						// 6 is the request code for the leaderboard screen
						mMain.startActivityForResult(mMain.getGamesClient().getLeaderboardIntent(mMain.getString(R.string.leaderboard_id)),6);
					}else
						mMain.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								((MainActivity)mMain).LoginToRTM();
								
							}
						});
				}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				return true;
			}
		
		};
		ScoreBoardButton.stopAnimation(0);
		ScoreBoardButton.setPosition(getBackgroundSprite().getWidth()*.02f,getBackgroundSprite().getHeight()*.02f);				
		GMUtil.addText(mMain, "Leader \n Board", ScoreBoardButton, mMain.getFontGameManager().fontwhite,0,0,0.4f);
		mScene.registerTouchArea(ScoreBoardButton);
		dialogTouchAreas.add(ScoreBoardButton);
		getBackgroundSprite().attachChild(ScoreBoardButton);
		
		
		// Starts the intro only after all three buttons exist, because its callbacks use
		// multiplayerbutton, playonlinebutton and Androidbutton.
		if(isAnimation)
			animationDrop(multiplayerbutton);
	}
	
	public void animationPopedUp(AnimatedSprite sprite)
	{
		
		// Fades alpha from 0 to 1 over 0.7 s while scaling from 0 to 1.2 with a bounce ease over
		// 0.7 s and then from 1.2 to 1 over 0.4 s, so the pop lasts 1.1 s and ends at normal size
		// and full opacity.
		SequenceEntityModifier modi = new SequenceEntityModifier(
				
				new ParallelEntityModifier
				(
						new AlphaModifier(0.7f, 0.0f , 1.0f),
			
						new SequenceEntityModifier(
								new ScaleModifier(0.7f,0,1.2f,EaseBounceInOut.getInstance()),
								new ScaleModifier(0.4f,1.2f,1f)							
								)
				));
		sprite.registerEntityModifier(modi);
		// Removes the modifier once it finishes, so repeated calls do not leave finished modifiers
		// on the sprite.
		modi.setAutoUnregisterWhenFinished(true);
	}
	
	// Drops the sprite in from above, then shakes the camera and pops up the other two buttons
	public void animationDrop(final AnimatedSprite sprite)
	{
		// Captures the resting y before any modifier runs, because the fall ends there.
		float spriteY = sprite.getY();
		// Sequence: a 2 s wait, then a 1 s bounce-out fall from 150 px above the background's y to
		// the resting y. With a background y of 0 and a resting y of 260, the button falls from
		// -150 to 260, landing at 3 s, and the pops finish by 4.1 s.
		SequenceEntityModifier modi = new
				SequenceEntityModifier(
				new DelayModifier(2f){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						
						super.onModifierFinished(pItem);
						// Reveals multiplayerbutton itself, not the passed sprite, once the 2 s
						// delay ends and just as the fall begins.
						multiplayerbutton.setVisible(true);
					};
				},
				new MoveModifier(1, sprite.getX(), sprite.getX(), getBackgroundSprite().getY()-150, spriteY, EaseBounceOut.getInstance())
				{
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// On landing: a 0.5 s camera shake of intensity 2, then both outer buttons pop
					// up together.
					mMain.getEngineManager().getCamera().shake(0.5f,2);
					animationPopedUp(playonlinebutton);
					animationPopedUp(Androidbutton);
					((MainActivity)mMain).setAdMobInVisibile();
				};
				});
		sprite.registerEntityModifier(modi);
		modi.setAutoUnregisterWhenFinished(true);
	}
	
	@Override
	public void setCancelButton()
	{
		AnimatedSprite backbtn = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGCrossButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
				}
				else
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
					{
						stopAnimation(0);
						// showConfirmationDialog is posted to the Android UI thread instead of
						// being called directly from the touch handler.
						mMain.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								mMain.showConfirmationDialog();
								
							}
						});
						
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				return true;
			}
		};
		backbtn.stopAnimation(0);
		// Pins the cross to the top-right corner, 4 px in from the background's scaled width.
		backbtn.setPosition(mBackground.getWidthScaled() - backbtn.getWidthScaled()-4, 0);
		dialogTouchAreas.add(backbtn);
		mScene.registerTouchArea(backbtn);
		attachChild(backbtn);
	}
	public void show()
	{
		super.show();
	}

}
