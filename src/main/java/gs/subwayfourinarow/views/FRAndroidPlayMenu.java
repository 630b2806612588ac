/*
 * Builds the "VS Android" sub-menu dialog: a shaded title, a panel holding Easy and Hard buttons,
 * and a back button. The constructor lays out the panel and sets the title, then calls
 * setAdMobVisibile. dismiss calls setAdMobInVisibile before handing off to the base dialog, so the
 * two calls pair up. Pressing Easy or Hard switches to the gameplay scene, configures the gameplay
 * view and calls dismissAll, while the back button calls closeScreen. Each button is both
 * registered with mScene and recorded in dialogTouchAreas.
 */
package gs.subwayfourinarow.views;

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

public class FRAndroidPlayMenu extends GMEntityDialog {

	/**
	 * Black copy of the title, drawn behind it as a drop shadow.
	 */
	Text mTitleshade;

	public FRAndroidPlayMenu(GameEngineMainActivity pMain, GMEntityDialog pParentDialog)
	{
		super(pMain, pParentDialog) ;
		// setLayOut and setScreenText both read getBackgroundSprite(), and setTitleText needs
		// mTitle and mTitleshade to exist, so these calls must stay after super(...).
		setLayOut();
		setScreenText();
		((MainActivity)mMain).setAdMobVisibile();
	}
	@Override
	public void dismiss() {
		((MainActivity)mMain).setAdMobInVisibile();
		super.dismiss();
	}
	@Override
	public void createTitleText()
	{
		mTitle = new Text(0, 0,mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER), mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade = new Text(0, 0,mMain.getFontGameManager().shadedFont, "Heading", 30, new TextOptions(HorizontalAlign.CENTER), mMain.getFontGameManager().vertexBufferObjectManager);
		mTitleshade.setColor(Color.BLACK);
		// Attach order sets draw order: the shade goes first so the title is drawn on top of it.
		attachChild(mTitleshade);
		attachChild(mTitle);
	}
	private void setScreenText()
	{
		setTitleText("VS Android");
	}
	public void setTitleText(String title)
	{
		mTitle.setText(title);
		// Centres the title horizontally at y=30; with an 800-wide background and a 200-wide
		// title, x = 400 - 100 = 300.
		mTitle.setPosition(getBackgroundSprite().getWidth()/2-mTitle.getWidth()/2, 30);
		mTitleshade.setText(title);
		mTitleshade.setScaleCenter(0, 0);
		// The shadow sits 3 px right of the title and 1 px below it, so in that example at (303,
		// 31); it is placed after mTitle so that it reads the title's new coordinates.
		mTitleshade.setPosition(mTitle.getX()+3, mTitle.getY()+1);
	
	}
	public void setBackground()
	{ 
		mBackground = new GMSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGSubMenuBGTR, mMain.getVertexBufferObjectManager());
		// Stretches the background to the engine's absolute width and height, whatever the
		// texture's own size.
		mBackground.setSize(mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight());
		attachChild(mBackground);
	}

	private void setLayOut()
	{
		Sprite panel = new Sprite(0,0,((MainActivity)mMain).getmFRtextureManager().mBGPanelSubMenuTR,mMain.getVertexBufferObjectManager());
		panel.setScale(1f, 1.1f);
		// Centres the panel on the background using its unscaled size, then shifts it 80 px right
		// and 13 px down.
		panel.setPosition(getBackgroundSprite().getWidth()/2-panel.getWidth()/2+80, getBackgroundSprite().getHeight()/2-panel.getHeight()/2+13);
		getBackgroundSprite().attachChild(panel);
		
		AnimatedSprite easybutton = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Shared button pattern: frame 1 while pressed, frame 0 on release or when
				// GMUtil.actionHoverOut reports true; returning true consumes every touch on the
				// button.
				if(GMUtil.actionHoverOut(this, pTouchAreaLocalX, pTouchAreaLocalY))
				{
					stopAnimation(0);
				}
				else
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
					{
						stopAnimation(0);				
						// Switches scene before configuring the gameplay view; Easy passes false
						// as the second argument where Hard passes true, the only difference
						// between the two buttons.
						mMain.setGamePlayScene();	
						((MainActivity)mMain).getmFRGamePlayView().setGamePlayView(false,false);
						dismissAll();
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				return true;
			}
		};
		easybutton.stopAnimation(0);
		// Easy is centred horizontally on the panel, with its top at 21% of the panel's height.
		easybutton.setPosition(panel.getWidth()/2-easybutton.getWidth()/2, panel.getHeight()*0.21f);		
		mScene.registerTouchArea(easybutton);
		dialogTouchAreas.add(easybutton);
		panel.attachChild(easybutton);
		GMUtil.addText(mMain, "Easy", easybutton, mMain.getFontGameManager().shadedfont_black, 0, 10,0.6f);
		
		AnimatedSprite Hardbutton = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager())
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
						mMain.setGamePlayScene();	
						((MainActivity)mMain).getmFRGamePlayView().setGamePlayView(false,true);						
						dismissAll();
						
						
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				return true;
			}
		};
		Hardbutton.stopAnimation(0);
		// Hard stacks below Easy with a 10 px gap; both use the same texture, so Hard's height
		// here equals Easy's.
		Hardbutton.setPosition(panel.getWidth()/2-Hardbutton.getWidth()/2, easybutton.getY()+Hardbutton.getHeight()+10);
		mScene.registerTouchArea(Hardbutton);
		dialogTouchAreas.add(Hardbutton);
		panel.attachChild(Hardbutton);
		GMUtil.addText(mMain, "Hard", Hardbutton, mMain.getFontGameManager().shadedfont_black, 0, 10,0.6f);
		
		
	}
	@Override
	public void setCancelButton()
	{
		AnimatedSprite backbtn = new AnimatedSprite(0, 0, ((MainActivity)mMain).getmFRtextureManager().mBGBackButtonAniTR.deepCopy(), mMain.getVertexBufferObjectManager())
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
						closeScreen();
					}
					else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						stopAnimation(1);
					}
				return true;
			}
		};
		backbtn.stopAnimation(0);
		backbtn.setScale(0.8f,0.9f);
		backbtn.setScaleCenter(0, 0);
		// With the scale centre at the top-left, the scaled button's left edge stays at x, so
		// background width minus scaled width pins it to the right edge: 800 - 100*0.8 = 720.
		backbtn.setPosition(mBackground.getWidthScaled()-backbtn.getWidthScaled(), -1);
		dialogTouchAreas.add(backbtn);
		mScene.registerTouchArea(backbtn);
		attachChild(backbtn);
	}
	public void show()
	{		
		super.show();
	}

}
