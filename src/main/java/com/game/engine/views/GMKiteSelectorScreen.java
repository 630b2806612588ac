/*
 * Provides a kite customisation dialog: five coloured squares save a kite colour to shared
 * preferences as soon as one is touched, and a scroll view of panels picks a kite type. The screen
 * passes itself, as both IScrollViewContainer and ICustomClickDetector, to its GMScrollView.
 * getDataList returns kiteCount entries, and drawListItem builds a touchable panel for a given
 * index. A panel touch only records its index in mItemClicked; onItemClick then saves that index
 * as the kite type and clears it. Every square and panel goes into dialogTouchAreas, so the base
 * class can switch them off and on with the dialog.
 */
package com.game.engine.views;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.dto.Kite;
import com.game.engine.managers.GMScrollView;
import com.game.engine.managers.GMSharedPreferenceManager;
import com.game.engine.managers.GMSprite;
import com.game.engine.util.ICustomClickDetector;
import com.game.engine.util.IScrollViewContainer;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class GMKiteSelectorScreen extends GMEntityDialog implements IScrollViewContainer,ICustomClickDetector{

	private GMScrollView layer_scroll;
	/**
	 * Index of the last panel touched, or -1 when there is none; read and reset by onItemClick.
	 */
	private  int mItemClicked = -1;//storing selected item
	/**
	 * Number of entries each getDataList call adds.
	 */
	private int kiteCount = 3;
	private ArrayList<Object> Itemlist = new ArrayList<Object>();
	
	public GMKiteSelectorScreen(GameEngineMainActivity pMain,GMEntityDialog pParentDialog) {
		super(pMain,pParentDialog);
		setLayOut();
		setScreenText();
	}
	
	private void setLayOut() {
		// Attached to the background sprite, so it lives in this dialog's subtree.
		layer_scroll = new GMScrollView(mMain,this,this,false);
		getBackgroundSprite().attachChild(layer_scroll);
		
		// Squares are 32x32 at y 96, relative to the background, spaced 40 apart on x (70, 110,
		// 150, 190, 230), which leaves 8 pixels between them.
		Rectangle red = new Rectangle(70,96, 32, 32, mMain.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The colour is saved on any touch action, down as well as up, not only on
				// release.
				GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
				shared.setKiteColor(Kite.KiteColor.RED);
				
				// Passes on the Rectangle's own result instead of claiming the touch.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		red.setColor(org.andengine.util.color.Color.RED);
		// Registered with the scene and recorded in dialogTouchAreas, so dismissal and child
		// dialogs can unregister it.
		mScene.registerTouchArea(red);
		dialogTouchAreas.add(red);
		getBackgroundSprite().attachChild(red);
		
		Rectangle blue = new Rectangle(110,96, 32, 32, mMain.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
				shared.setKiteColor(Kite.KiteColor.BLUE);
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		blue.setColor(org.andengine.util.color.Color.BLUE);
		mScene.registerTouchArea(blue);
		dialogTouchAreas.add(blue);
		getBackgroundSprite().attachChild(blue);
		
		Rectangle black = new Rectangle(150,96, 32, 32, mMain.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
				shared.setKiteColor(Kite.KiteColor.BLACK);
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		black.setColor(org.andengine.util.color.Color.BLACK);
		mScene.registerTouchArea(black);
		dialogTouchAreas.add(black);
		getBackgroundSprite().attachChild(black);
		
		Rectangle white = new Rectangle(190,96, 32, 32, mMain.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
				shared.setKiteColor(Kite.KiteColor.WHITE);
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		white.setColor(org.andengine.util.color.Color.WHITE);
		mScene.registerTouchArea(white);
		dialogTouchAreas.add(white);
		getBackgroundSprite().attachChild(white);
		
		Rectangle green = new Rectangle(230,96, 32, 32, mMain.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
				shared.setKiteColor(Kite.KiteColor.GREEN);

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		green.setColor(org.andengine.util.color.Color.GREEN);
		mScene.registerTouchArea(green);
		dialogTouchAreas.add(green);
		getBackgroundSprite().attachChild(green);
		
	}

	private void setScreenText() {
		setTitleText("Kite Selector");
	}

	@Override
	public void onItemClick(ClickDetector pClickDetector, float pSceneX,
			float pSceneY) {
		// Index 0 is a valid kite here, so only the -1 value is rejected. Touching the second
		// panel gives i = 1 and saves kite type 1.
		if(mItemClicked>=0){
			//kite selector code
			GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
			shared.setKiteType(mItemClicked);
		}
		// After the reset, a click with no panel touch since the previous click saves nothing.
		mItemClicked = -1;//reset item clicked to front value
	}

	@Override
	public ArrayList<Object> getDataList() {
		
		// Entries are empty Entity objects; drawListItem ignores them and uses only the index.
		for (int i = 0; i < kiteCount; i++) {
			Entity entity = new Entity();
			Itemlist.add(entity);
		}

		return Itemlist;
	}

	@Override
	public Entity drawListItem(Object itemDTO, final int i,float spriteY) {
		// The spriteY argument is used as the x coordinate, and y is half the engine's absolute
		// height.
		GMSprite s = new GMSprite(spriteY, mMain.getEngineManager().getAbsoluteHeight() / 2, mMain.getTextureManagerGame().mBGPanel1TR, mMain.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only records the index. Returning false leaves the touch unconsumed, and the
				// choice takes effect in onItemClick.
				mItemClicked = i;
				return false;
			}

		};
		// Registered on the engine's current scene and tracked, so the base class can unregister
		// it.
		mMain.getEngine().getScene().registerTouchArea(s);
		dialogTouchAreas.add(s);
		return s;
	}
}
