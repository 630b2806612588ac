/*
 * Builds a full-screen dialog as an AndEngine Entity. The constructor adds a background sized to
 * the engine's absolute width and height, a cross button that closes the dialog, and a centred
 * title, and subclasses add their own children and touch areas. Dialogs form a chain through the
 * parent reference: opening a child unregisters the parent's touch areas, and dismissing the child
 * registers them again. show attaches the dialog to the scene's middle layer and makes it the top
 * screen, and dismiss restores the previous top screen and removes the dialog on the update
 * thread.
 */
package com.game.engine.views;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.GMConstants;
import com.game.engine.managers.GMSprite;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class GMEntityDialog extends Entity {

	public Font mBgtIitleFont = null;
	/**
	 * The top screen recorded by show and put back by dismiss.
	 */
	protected GMEntityDialog mPrevTopDialog;
	public GameEngineMainActivity mMain;
	protected GMSprite mBackground;
	protected GMSprite mCancelButton;
	protected Text mTitle;
	/**
	 * Dialog whose touch areas stay unregistered while this one is open; null for a root dialog.
	 */
	protected GMEntityDialog mParentDialog;
	protected Scene mScene;
	private final int TITLE_TOP_PADING = 25;
	private final int MAX_CHAR_SIZE = 30;
	/**
	 * Every touch area registered for this dialog, including those added by subclasses, so they
	 * can be unregistered and re-registered as a group.
	 */
	protected ArrayList<Entity> dialogTouchAreas;
	
	public GMEntityDialog(GameEngineMainActivity pMain, GMEntityDialog pParentDialog) {
		mMain = pMain;
		mScene = mMain.getEngine().getScene();
		mParentDialog = pParentDialog;
		// Must exist before setBasicContent, because setCancelButton adds to it.
		dialogTouchAreas = new ArrayList<Entity>();
		if(mParentDialog != null)
			mParentDialog.disableTouchAreas();
		// Virtual call from the constructor: subclass overrides (GMMainMenuScreen drops the cross)
		// run before the subclass's own field initialisers.
		setBasicContent();
		
	}
	
	public GMSprite getBackgroundSprite() {
		return mBackground;
	}

	public void setBackground() {
		mBackground = new GMSprite(0, 0, mMain.getTextureManagerGame().mBGMenuBackgorundTR, mMain.getVertexBufferObjectManager());
		mBackground.setSize(mMain.getEngineManager().getAbsoluteWidth(), mMain.getEngineManager().getAbsoluteHeight());
		attachChild(mBackground);
	}
	
	public void setCancelButton() {
		mCancelButton = new GMSprite(0, 0, mMain.getTextureManagerGame().mBGCrossTR, mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release closes the dialog; returning true on every action keeps the
				// touch from reaching areas beneath.
				if(pSceneTouchEvent.getAction() == pSceneTouchEvent.ACTION_UP)
					closeScreen();
				return true;
			}
		};
		// Aligns the cross with the top right corner of the background.
		mCancelButton.setPosition(mBackground.getWidthScaled() - mCancelButton.getWidthScaled(), mBackground.getY());
		dialogTouchAreas.add(mCancelButton);
		mScene.registerTouchArea(mCancelButton);
		attachChild(mCancelButton);
	}
	
	public void createTitleText() {
		// The Text is created with room for MAX_CHAR_SIZE (30) characters, so later titles must
		// fit in that.
		mTitle = new Text(0, 0, mMain.getFontGameManager().mFont, "Heading", MAX_CHAR_SIZE, new TextOptions(HorizontalAlign.CENTER), mMain.getFontGameManager().vertexBufferObjectManager);
		attachChild(mTitle);
	}
	
	public void setTitleText(String title) {
		mTitle.setText(title);
		// Centres the title horizontally on the background: with an 800-wide background and a
		// 200-wide title, x = 0 + 0.5 * 600 = 300. The y position sits 25 below the background's
		// top.
		mTitle.setPosition(mBackground.getX() + 0.5f*(mBackground.getWidthScaled() - mTitle.getWidthScaled()), mBackground.getY() + TITLE_TOP_PADING);
	}

	public void setBasicContent() {
		// Order matters: the cross and the title are positioned from mBackground, so the
		// background must exist first.
		setBackground();
		setCancelButton();
		createTitleText();
	}
	
	public void show() {
		mScene.getChildByIndex(GMConstants.Layers.MIDDLE_LAYER).attachChild(this);
		// Records the current top screen before replacing it, so dismiss can restore it.
		mPrevTopDialog = mMain.getTopScreen();
		mMain.setTopScreen(this);
	}
	
	public void dismiss() {
		if(mParentDialog != null)
			mParentDialog.enableTouchAreas();
		releaseChilds();
		mMain.setTopScreen(mPrevTopDialog);
	}
	
	public void releaseChilds(){
		// Touch areas are unregistered at once, so no touch reaches the dialog while it waits for
		// the update thread to detach it.
		disableTouchAreas();
		// Detaching runs on the engine's update thread, so the entity tree is not changed while
		// the engine walks it.
		mMain.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChildren();
				mScene.getChildByIndex(GMConstants.Layers.MIDDLE_LAYER).detachChild(GMEntityDialog.this);
			}
		});
		
	}
	
	public void releaseResource(IEntity e) {
		// Walks children from the last index down, so detaching one does not shift the ones still
		// to visit, and empties each subtree before detaching its root. With three children the
		// order is 2, 1, 0.
		for(int i = e.getChildCount()-1; i>=0; i--) {
			releaseResource(e.getChildByIndex(i));
			e.getChildByIndex(i).detachSelf();
		}
	}
	
	public void dismissAll(){
		// Closes this dialog first, then each ancestor in turn up to the root.
		dismiss();
		if(mParentDialog != null)
			mParentDialog.dismissAll();
	}

	public GMEntityDialog getmParentDialog() {
		return mParentDialog;
	}

	public void setmParentDialog(GMEntityDialog mParentDialog) {
		this.mParentDialog = mParentDialog;
	}
	
	public void enableTouchAreas(){
		for(int i=0;i<dialogTouchAreas.size();i++){
			// Uses the engine's current scene here rather than the mScene captured at
			// construction.
			mMain.getEngine().getScene().registerTouchArea((ITouchArea) dialogTouchAreas.get(i));
		}
	}
	
	public void disableTouchAreas(){
		for(int i=0;i<dialogTouchAreas.size();i++){
			mMain.getEngine().getScene().unregisterTouchArea((ITouchArea) dialogTouchAreas.get(i));
		}
	}
	
	public void closeScreen(){
		
		dismiss();
	}
}
