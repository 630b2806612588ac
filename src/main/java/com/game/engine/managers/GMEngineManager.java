/*
 * Builds AndEngine's EngineOptions for a fixed-landscape game with a 480x320 ShakeCamera, and
 * keeps the device display size and the camera so other code can read them later. loadEngine must
 * run before the getters, because until then the display size is 0 and the camera is null.
 */
package com.game.engine.managers;

import android.view.Display;

import com.game.engine.util.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.ui.activity.BaseGameActivity;

public class GMEngineManager {

	protected Display display;
	protected int width, height;
	protected static final int CAMERA_WIDTH = 480;
	protected static final int CAMERA_HEIGHT = 320;

	protected ShakeCamera camera;
	protected EngineOptions engineOptions;
	protected BaseGameActivity activity;

	public GMEngineManager(EngineOptions mEngineOptions, BaseGameActivity mActivity) {
		engineOptions = mEngineOptions;
		activity = mActivity;
	}

	/**
	 * Replaces the options passed to the constructor with a new fullscreen set that also enables
	 * sound and music.
	 */
	public EngineOptions loadEngine() {

		display = activity.getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		camera = new ShakeCamera(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT);

		// The policy uses the display's own ratio rather than the camera's 3:2, so on an 800x480
		// screen the 480x320 view is scaled 1.67 horizontally and 1.5 vertically.
		RatioResolutionPolicy rrp = new RatioResolutionPolicy(width, height);
		engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, rrp, camera);
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return engineOptions;
	}
	
	/**
	 * Reports the real display width captured by loadEngine, as opposed to getAbsoluteWidth, which
	 * gives the fixed camera width.
	 */
	public int getOriginalWidth() {
		return width;
	}
	
	public int getOriginalHeight() {
		return height;
	}
	
	public int getAbsoluteWidth() {
		return CAMERA_WIDTH;
	}
	
	public int getAbsoluteHeight() {
		return CAMERA_HEIGHT;
	}
	
	public ShakeCamera getCamera() {
		return camera;
	}
	
	public Engine getEngine() {
		return activity.getEngine();
	}
}
