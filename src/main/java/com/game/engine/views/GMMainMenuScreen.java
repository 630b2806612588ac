/*
 * Builds the root menu dialog with two buttons: the first opens the level selector and the second
 * opens the kite selector. Each child gets this menu as its parent, so the menu's buttons stay
 * unregistered until the child closes. It has no cross button, so it cannot be closed from its own
 * screen. The three-argument constructor can make show open the level selector straight away on
 * top of the menu.
 */
package com.game.engine.views;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMSprite;

import org.andengine.input.touch.TouchEvent;

public class GMMainMenuScreen extends GMEntityDialog {

	boolean isShowLevelScreen = false;

	public GMMainMenuScreen(GameEngineMainActivity pMain, GMEntityDialog pParentDialog) {
		super(pMain, pParentDialog);
		setLayOut();
		setScreenText();
	}
	
	public GMMainMenuScreen(GameEngineMainActivity pMain, GMEntityDialog pParentDialog,boolean pIsShowLevelScreen) {
		super(pMain, pParentDialog);
		// Assigned after super() returns; the base constructor never reads it, and only show does.
		isShowLevelScreen = pIsShowLevelScreen;
		setLayOut();
		setScreenText();
	}
	
	private void setScreenText() {
		setTitleText("Main Menu");
	}

	private void setLayOut() {
		GMSprite button = new GMSprite(0, 0, mMain.getTextureManagerGame().mBGCrossTR, mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Opens on release only; returning true consumes every touch action on the button.
				if (pSceneTouchEvent.getAction() == pSceneTouchEvent.ACTION_UP) {
					GMLevelSelectorScreen obj = new GMLevelSelectorScreen(mMain,GMMainMenuScreen.this);
					obj.show();
				}
				return true;
			}
		};
		// Places the button at half the background's unscaled width and height; button2 sits 100
		// pixels lower.
		button.setPosition(getBackgroundSprite().getWidth()/2, getBackgroundSprite().getHeight()/2);
		mScene.registerTouchArea(button);
		dialogTouchAreas.add(button);
		getBackgroundSprite().attachChild(button);
		
		GMSprite button2 = new GMSprite(0, 0, mMain.getTextureManagerGame().mBGCrossTR, mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == pSceneTouchEvent.ACTION_UP) {
					GMKiteSelectorScreen obj = new GMKiteSelectorScreen(mMain,GMMainMenuScreen.this);
					obj.show();
				}
				return true;
			}
		};
		button2.setPosition(getBackgroundSprite().getWidth()/2,getBackgroundSprite().getHeight()/2 + 100);
		mScene.registerTouchArea(button2);
		dialogTouchAreas.add(button2);
		getBackgroundSprite().attachChild(button2);
	}
	
	/**
	 * Empty override: the base constructor calls setCancelButton through setBasicContent, so the
	 * main menu gets no cross button.
	 */
	@Override
	public void setCancelButton() {}
	
	@Override
	public void show() {
		super.show();
		if(isShowLevelScreen){
			// Opened after super.show, so the level selector becomes the top screen and records
			// the menu as the screen to restore.
			GMLevelSelectorScreen obj = new GMLevelSelectorScreen(mMain,GMMainMenuScreen.this);
			obj.show();
		}
	}

}
