/*
 * Provides a level picker dialog: a GMScrollView lists levelCount panels, and choosing one starts
 * that level. Panels store a 1-based index in mItemClicked, so 0 never counts as a selection.
 * onItemClick then switches to the gameplay scene, closes the whole dialog chain, loads the
 * matching level file and builds the HUD.
 */
package com.game.engine.views;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMScrollView;
import com.game.engine.managers.GMSprite;
import com.game.engine.util.ICustomClickDetector;
import com.game.engine.util.IScrollViewContainer;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class GMLevelSelectorScreen extends GMEntityDialog implements IScrollViewContainer,ICustomClickDetector {
	
	private GMScrollView layer_scroll;
	private  int mItemClicked = -1;//storing selected item
	private int levelCount = 1;
	private ArrayList<Object> Itemlist = new ArrayList<Object>();
	public GMLevelSelectorScreen(GameEngineMainActivity pMain,GMEntityDialog pParentDialog) {
		super(pMain,pParentDialog);
		
		// Runs after the base dialog is built and before the scroll view is created.
		pMain.getLevelLoaderManager().loadLevelScreenData(this);
		setLayOut();
		setScreenText();
	}
	
	private void setLayOut() {
		layer_scroll = new GMScrollView(mMain,this,this,false);
		getBackgroundSprite().attachChild(layer_scroll);
	}

	private void setScreenText() {
		setTitleText("Level Selector");
	}

	@Override
	public void onItemClick(ClickDetector pClickDetector, float pSceneX,
			float pSceneY) {
		if(mItemClicked>0){
			// dismissAll closes this selector and every parent dialog, such as the main menu that
			// opened it, before the level loads.
			mMain.setGamePlayScene();
			dismissAll();
			// Converts back to 0-based: the first panel gives mItemClicked 1 and loads "0.lvl".
			mMain.getLevelLoaderManager().loadLevel(""+(mItemClicked-1)+".lvl");
			mMain.createAndSetHud();
		}
		mItemClicked = -1;//reset item clicked to front value
	}

	@Override
	public ArrayList<Object> getDataList() {
		
		for (int i = 0; i < levelCount; i++) {
			Entity entity = new Entity();
			Itemlist.add(entity);
		}

		return Itemlist;
	}

	@Override
	public Entity drawListItem(Object itemDTO, final int i,float spriteY) {
		GMSprite s = new GMSprite(spriteY, mMain.getEngineManager().getAbsoluteHeight() / 2, mMain.getTextureManagerGame().mBGPanel1TR, mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Stored 1-based, so onItemClick can treat any value above 0 as a selection.
				mItemClicked = i+1;
				return false;
			}

		};
		mMain.getEngine().getScene().registerTouchArea(s);
		dialogTouchAreas.add(s);
		return s;
	}
	
	/**
	 * Changes how many entries later getDataList calls add.
	 */
	public void setLevelCount(int l) {
		levelCount = l;
	}
}
