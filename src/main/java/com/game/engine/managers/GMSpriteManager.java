/*
 * Builds the splash and main background sprites at the origin, sized to the width and height given
 * at construction. Each is tagged with a constant so it can be found by tag. The getters return
 * null until the matching create method has run.
 */
package com.game.engine.managers;

import com.game.engine.constants.GMConstants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity;

public class GMSpriteManager {

	/**
	 * Camera size from the constructor; used only to size the sprites.
	 */
	private int CAMERA_WIDTH;

	private int CAMERA_HEIGHT;

	private GMTextureManager textureManager;
	
	private Sprite splash_sprite;
	private Sprite background_sprite;
	

	public GMSpriteManager(GMTextureManager textureManager, int CAMERA_WIDTH,
			int CAMERA_HEIGHT) {
		this.CAMERA_WIDTH = CAMERA_WIDTH;
		this.CAMERA_HEIGHT = CAMERA_HEIGHT;
		this.textureManager = textureManager;
	}
	
	public void createSplashScreen(GMTextureManager textureManager,
			BaseGameActivity activity) {
		// Uses the textureManager argument, not the one stored by the constructor.
		splash_sprite = new Sprite(0, 0, textureManager.getSplash_background(),
				activity.getVertexBufferObjectManager());
		splash_sprite.setSize(this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		splash_sprite.setTag(GMConstants.splash_screen);
	}

	public void createAllSprites(GMTextureManager textureManager,
			BaseGameActivity activity) {
		//Creating Sprite Sprite(x,y, texture region, vertex buffer object manager
		//scale it to width and height of camera...
		background_sprite = new Sprite(0, 0, textureManager.getMain_background(),
				activity.getVertexBufferObjectManager());
		background_sprite.setSize(this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		background_sprite.setTag(GMConstants.main_backgorund_Image);
		
	}

	
	public Sprite getSplashSprite(){
		return splash_sprite;
	}
	
	public Sprite getbackgroundSprite(){
		return background_sprite;
	}


	public GMTextureManager getTextureManager() {
		return textureManager;
	}

	
	
}
