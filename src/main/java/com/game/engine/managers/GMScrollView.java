/*
 * An entity that lays out list items supplied by a container and scrolls them with touch drags.
 * Construction makes it the scene's touch listener, creates a scroll detector, and draws. Each
 * item from getDataList goes to drawListItem with a running offset, is attached, and moves the
 * offset on by its size plus 5. Drags along the list axis move this entity within the min and max
 * bounds, which are tracked by the mCurrent offsets. A drag mainly across the axis moves the
 * optional multi-scroll layer instead. Changes to children are posted to the update thread.
 */
package com.game.engine.managers;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.util.GMLogger;
import com.game.engine.util.ICustomClickDetector;
import com.game.engine.util.IScrollViewContainer;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;

public class GMScrollView extends Entity implements ScrollDetector.IScrollDetectorListener,
		IOnSceneTouchListener, ClickDetector.IClickDetectorListener {

	/**
	 * Created in registerEvents; onSceneTouchEvent relies on it being set.
	 */
	public SurfaceScrollDetector mScrollDetector;


	/**
	 * mCurrentX and mCurrentY are running scroll offsets that change opposite to the entity's
	 * movement; the min values stay 0 unless code outside this class sets them.
	 */
	public float mCurrentY, mMaxY, mMinY, mCurrentX, mMaxX, mMinX;

	ArrayList<Object> listObjects;

	GameEngineMainActivity mMain;

	IScrollViewContainer mScrollViewContainer;

	ICustomClickDetector mCustomClickDector;

	/**
	 * Only the first constructor creates it; otherwise it stays null and touches go only to the
	 * scroll detector.
	 */
	private ClickDetector mClickDetector;

	//for multilayer scrolling

	private Entity multiScrollLayer;
	private float multiScrollMaxX,multiScrollMinX,
	multiScrollMaxY,multiScrollMinY;

	
	/**
	 * Chooses both the layout axis and which drag axis scrolls the list.
	 */
	private boolean scrollVertical=true;

	
	/**
	 * The list-axis position captured when items are loaded; clear and refresh move the list back
	 * to it.
	 */
	private float initialPoint = 0;
	/**
	 * A per-event movement must exceed these (15 horizontal, 5 vertical) in either direction to
	 * count.
	 */
	private float horizontalScrollSensitivity = 15f,
				  verticalScrollSensitivity = 5;


	public GMScrollView(GameEngineMainActivity main,
			IScrollViewContainer pScrollViewContainer,
			ICustomClickDetector pCustomClickDector,boolean pScrollVertical) {
		this.scrollVertical = pScrollVertical;
		this.mCustomClickDector = pCustomClickDector;
		mClickDetector = new ClickDetector(this);
		// A press and release within 140 ms counts as a click.
		mClickDetector.setTriggerClickMaximumMilliseconds(140L);

		mMain = main;

		this.mScrollViewContainer = pScrollViewContainer;
		// registerEvents must come first, and it needs the engine to already have a scene.
		registerEvents();
		draw();

	}

	public GMScrollView(GameEngineMainActivity main,
			IScrollViewContainer pScrollViewContainer, boolean pScrollVertical) {
		this.scrollVertical = pScrollVertical;
		mMain = main;
		this.mScrollViewContainer = pScrollViewContainer;
		registerEvents();
		draw();

	}
	
	/**
	 * Until this runs, multiScrollLayer is null and cross-axis drags are ignored; the bounds start
	 * at 0 to 1.
	 */
	public void initMultiScroll(){
		multiScrollLayer = new Entity();
		multiScrollMaxX = 1f;
		multiScrollMinX = 0f;
		multiScrollMaxY = 1f;
		multiScrollMinY = 0f;
		
	}
	
	/**
	 * Arguments come in the order min x, max x, min y, max y.
	 */
	public void SetMultiScrollBounds(float pMinx,float pMaxX,float PMinY,float pMaxY){
		this.multiScrollMaxX = pMaxX;
		this.multiScrollMinX = pMinx;
		this.multiScrollMaxY = pMaxY;
		this.multiScrollMinY = PMinY;
		
	}
	
	public Entity getMultiScrollLayer(){
		return this.multiScrollLayer;
		
	}
	
	
	public void callibrateMultiscroll(Sprite pBackGround,Entity pLayer){
		pBackGround.attachChild(pLayer);//add the layer Entity to the background
		// Adds the scaled height of each child of multiScrollLayer (not pLayer) to mMaxY; every
		// child must be an AnimatedSprite.
		for (int i = 0; i < multiScrollLayer.getChildCount(); i++) {
			mMaxY += ((AnimatedSprite) multiScrollLayer.getChildByIndex(i)).getHeightScaled();
			}
}
	
	
	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		GMLogger.i("onscroll touch accoured");
		if (mClickDetector != null) {
			mClickDetector.onTouchEvent(pSceneTouchEvent);
		}
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;

	}

	public void draw() {
		listObjects = fetchData();
		loadList(listObjects);
	}

	private void loadList(ArrayList<Object> listObjects) {
		if (this.scrollVertical) {
			this.verticalLoading(listObjects);
		} else {
			this.horizontoalLoading(listObjects);
		}
	}

	private void verticalLoading(ArrayList<Object> listObjects) {
		// Items start at 130. With heights 100 and 60, spriteY goes 130, 235, 300, and with a 720
		// screen height mMaxY becomes 300 - 230.4 = 69.6.
		int spriteY = 130;
		initialPoint = this.getY();
		for (int i = 0; i < listObjects.size(); i++) {
			// get scroll listItem to show in custom list.
			Entity entity = mScrollViewContainer.drawListItem(
					listObjects.get(i), i, spriteY);
			// attach to scroll view.
			this.attachChild(entity);
			// Each item returned by drawListItem must be a Sprite for this cast.
			spriteY += 5 + ((Sprite) entity).getHeight();
		}
		this.mMaxY = spriteY - mMain.getEngineManager().getAbsoluteHeight()
				* 0.32f;
	}

	private void horizontoalLoading(ArrayList<Object> listObjects) {
		// Items start at 30, and mMaxX is derived the same way as mMaxY in verticalLoading.
		int spriteX = 30;
		initialPoint = this.getX();
		for (int i = 0; i < listObjects.size(); i++) {
			// get scroll listItem to show in custom list.
			Entity entity = mScrollViewContainer.drawListItem(
					listObjects.get(i), i, spriteX);
			// attach to scroll view.
			this.attachChild(entity);
			spriteX += 5 + ((Sprite) entity).getWidth();
		}
		this.mMaxX = spriteX - mMain.getEngineManager().getAbsoluteWidth()
				* 0.32f;
	}

	private ArrayList<Object> fetchData() {
		return mScrollViewContainer.getDataList();
	}

	private void verticalOnScroll(float pDistanceY) {
		// A step that would leave the range is dropped whole, not clamped. Example: mCurrentY 10,
		// distance -5 gives 15, so the list moves up 5 and mCurrentY becomes 15.
		if (!(mCurrentY - pDistanceY < mMinY || mCurrentY - pDistanceY > mMaxY)) {
			this.setPosition(getX(), getY() + pDistanceY);
			mCurrentY -= pDistanceY;
		}
	}
	
	
	private void scrollVerticallyMultiLayer(float pDistanceY){
		// Checks against the list's mMinY and mMaxY, not the multi-scroll Y bounds.
		if (!(mCurrentY - pDistanceY < mMinY || mCurrentY - pDistanceY > mMaxY)) {
			this.multiScrollLayer.setPosition(multiScrollLayer.getX(), multiScrollLayer.getY() + pDistanceY);
			mCurrentY -= pDistanceY;
		}
	}
	
	private void scrollHorizontallyMultiLayer(float pDistanceX){
		// Uses the multi-scroll X bounds but shares mCurrentX, which in vertical mode only this
		// method changes.
		if (!(mCurrentX - pDistanceX < multiScrollMinX || mCurrentX - pDistanceX > multiScrollMaxX)) {
			this.multiScrollLayer.setPosition(multiScrollLayer.getX() + pDistanceX ,multiScrollLayer.getY());
			mCurrentX -= pDistanceX;
		}
	}
	
	
	public void setListPosition(float x,float y)
	{
		this.setPosition(x, y);
	}
	
	public float getListXPosition()
	{
		return this.getX();
	}
	
	public float getListYPosition()
	{
		return this.getY();
	}

	private void horizontalOnScroll(float pDistanceX) {
		if (!(mCurrentX - pDistanceX < mMinX || mCurrentX - pDistanceX > mMaxX)) {
			this.setPosition(getX() + pDistanceX, getY());
			mCurrentX -= pDistanceX;
		}
	}
	
	
	public void registerEvents() {
		mScrollDetector = new SurfaceScrollDetector(this);
		// Replaces the scene's current touch listener; unRegisterEvents gives it back to the scene
		// manager.
		mMain.getEngine().getScene().setOnSceneTouchListener(this);
	}

	public void unRegisterEvents() {
		mMain.getEngine().getScene()
				.setOnSceneTouchListener(mMain.getSceneManager());
	}

	public void clearScrollList() {
		// Only the offset along the list's axis is reset. The position is reset at once, while the
		// detach waits for the update thread.
		if (this.scrollVertical) {
			mCurrentY = 0;
		} else {
			mCurrentX = 0;
		}
		mMain.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
			}
		});
		// The other axis keeps its current position.
		this.setPosition(scrollVertical ? getX() : initialPoint, scrollVertical ? initialPoint : getY());
	}

	// rebuilds the list on the update thread
	public void refreshList() {
		mMain.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Detach, reset and redraw all run in one update-thread task; draw fetches the
				// data list again.
				detachChildren();
				if (scrollVertical) {
					mCurrentY = 0;
				} else {
					mCurrentX = 0;
				}
				setPosition(scrollVertical ? getX() : initialPoint, scrollVertical ? initialPoint : getY());
				draw();
			}
		});
	}

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {
		
		try {
			// Exceptions thrown by the click handler are logged, not passed on.
			if (mCustomClickDector != null) {
				// Coordinates are in scene space.
				mCustomClickDector.onItemClick(pClickDetector, pSceneX,
						pSceneY);
			}
		} catch (Exception e) {
			GMLogger.e(e);
		}
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		//scroll the list along its axis; a movement across it scrolls the multi layer
		if(this.scrollVertical){
			// The list axis is tested first, so in vertical mode dx 20 and dy 6 scrolls the list
			// only.
			if (pDistanceY > verticalScrollSensitivity || pDistanceY < -verticalScrollSensitivity) {
			             verticalOnScroll(pDistanceY);
			        } else if (pDistanceX > horizontalScrollSensitivity || pDistanceX < -horizontalScrollSensitivity) {
			        	
			        	if(multiScrollLayer != null){
			        		scrollHorizontallyMultiLayer(pDistanceX);
			        	}
			        }
		}
		else{
			// Mirrors the vertical case: a horizontal movement past its threshold wins over any
			// vertical one.
			if (pDistanceX > horizontalScrollSensitivity || pDistanceX < -horizontalScrollSensitivity) {
				horizontalOnScroll(pDistanceX);
	        } else if (pDistanceY > verticalScrollSensitivity || pDistanceY < -verticalScrollSensitivity){
	        	
	        	if(multiScrollLayer != null){
	        		scrollVerticallyMultiLayer(pDistanceY);
	        	}
	            
	        }
		}
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}

}
