/*
 * Loads bitmap images from the "gfx/" asset folder into AndEngine texture atlases and exposes
 * their texture regions as public fields for sprites to draw from. The activity passed to the
 * constructor is used for two things: its texture manager receives every atlas, and it is the
 * source the assets are read from. loadSplashScreen loads only the splash image, and
 * loadAllTextures loads every other image. Each region field stays null until its own loader has
 * run. Every image gets a dedicated atlas, is placed at its origin 0,0, and the atlas is then
 * handed to the texture manager with load().
 */
package com.game.engine.managers;

import com.game.engine.constants.GMImagesNames;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GMTextureManager {
	/**
	 * Each private atlas holds exactly one image and backs the public region declared beneath it,
	 * so an atlas and its region are created and loaded together.
	 */
	private BitmapTextureAtlas main_background_bitmap;
	/**
	 * Public regions are read directly by other code, and this one is also returned by
	 * getMain_background.
	 */
	public TextureRegion main_background_texture;

	private BitmapTextureAtlas splash_bitmap;
	public TextureRegion splash_texture;

	private BitmapTextureAtlas mBGMenuBackground;
	public TextureRegion mBGMenuBackgorundTR;

	private BitmapTextureAtlas mBGCross;
	public TextureRegion mBGCrossTR;

	private BitmapTextureAtlas mBGPanel1;
	public TextureRegion mBGPanel1TR;

	private BitmapTextureAtlas mBGHudButton;
	public TextureRegion mBGHudButtonTR;

	private BitmapTextureAtlas mBGSky;
	public TextureRegion mBGSkyTR;

	/**
	 * The last four pairs use tiled regions. These split their image into equal frames for sprite
	 * types that take a tiled region, such as animated sprites.
	 */
	private BitmapTextureAtlas mBGLeaf;
	public TiledTextureRegion mBGLeafTR;

	private BitmapTextureAtlas mBGKite;
	public TiledTextureRegion mBGKiteTR;

	private  BitmapTextureAtlas mBGWind;
	public TiledTextureRegion mBGWindTR;
	
	private BitmapTextureAtlas mBGStar;
	public TiledTextureRegion mBGStarTR;
	
	/**
	 * This is the shared activity that every loader uses for both the texture manager and asset
	 * access.
	 */
	protected BaseGameActivity Mmain;

	public GMTextureManager(BaseGameActivity main) {
		this.Mmain = main;
	}

	/**
	 * Load Splash Screen Image
	 * 
	 */
	public void loadSplashScreen() {
		// The base path must be set before createFromAsset so that the image names resolve under
		// gfx/. Both loaders set it, so either one can run first.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");

		// The image is placed at 0,0, so it has to fit within this 512 by 512 atlas.
		splash_bitmap = new BitmapTextureAtlas(Mmain.getTextureManager(), 512,
				512, TextureOptions.DEFAULT);
		splash_texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splash_bitmap, Mmain,
						GMImagesNames.BG_SPLASH, 0, 0);
		// Without load() the atlas is never sent to the texture manager, and the region would have
		// no texture behind it when drawn.
		splash_bitmap.load();
	}

	/**
	 * Load All Game Textures
	 */
	public void loadAllTextures() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");
		// Main Menu Background
		main_background_bitmap = new BitmapTextureAtlas(
				Mmain.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		main_background_texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(main_background_bitmap, Mmain,
						GMImagesNames.ICON_BG, 0, 0);
		main_background_bitmap.load();

		// Game Level Background
		mBGMenuBackground = new BitmapTextureAtlas(Mmain.getTextureManager(),
				1024, 512, TextureOptions.DEFAULT);
		// The level background uses a wider atlas, 1024 by 512, to fit a wider image.
		mBGMenuBackgorundTR = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBGMenuBackground, Mmain, GMImagesNames.BG_MENU_BACKGROUND, 0,
						0);
		mBGMenuBackground.load();

		// cross of right corner
		mBGCross = new BitmapTextureAtlas(Mmain.getTextureManager(), 64, 64,
				TextureOptions.DEFAULT);
		mBGCrossTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBGCross, Mmain, GMImagesNames.BG_CROSS, 0, 0);
		mBGCross.load();

		// panel
		mBGPanel1 = new BitmapTextureAtlas(Mmain.getTextureManager(), 128, 128,
				TextureOptions.DEFAULT);
		mBGPanel1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBGPanel1, Mmain, GMImagesNames.BG_PANEL1, 0, 0);
		mBGPanel1.load();

		// button
		mBGHudButton = new BitmapTextureAtlas(Mmain.getTextureManager(), 128,
				128, TextureOptions.DEFAULT);
		mBGHudButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBGHudButton, Mmain, GMImagesNames.BG_HUD_BUTTON, 0, 0);
		mBGHudButton.load();

		// sky background img
		mBGSky = new BitmapTextureAtlas(Mmain.getTextureManager(), 2048, 1024,
				TextureOptions.BILINEAR);
		// The sky has the largest atlas here, 2048 by 1024. Like the leaf and kite, it uses
		// bilinear filtering, which smooths the image when it is scaled.
		mBGSkyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBGSky, Mmain, GMImagesNames.BG_SKY, 0, 0);
		mBGSky.load();
		
		// leaf img
		mBGLeaf = new BitmapTextureAtlas(Mmain.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR);
		// One column and one row gives a single frame, wrapped as a tiled region so it can still
		// be used by sprites that need one.
		mBGLeafTR = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBGLeaf, Mmain, GMImagesNames.BG_Leaf, 0, 0, 1, 1);
		mBGLeaf.load();

		// kite img
		mBGKite = new BitmapTextureAtlas(Mmain.getTextureManager(), 64, 64,
				TextureOptions.BILINEAR);
		// Two columns and one row split the image into two side-by-side frames. For example, a
		// 64-pixel-wide image gives two 32-pixel-wide frames. The wind and star regions below use
		// the same split.
		mBGKiteTR = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBGKite, Mmain, GMImagesNames.BG_KITE,
						0, 0, 2, 1);
		mBGKite.load();

		// wind mill img
		mBGWind = new BitmapTextureAtlas(Mmain.getTextureManager(), 64, 64,
				TextureOptions.DEFAULT);
		mBGWindTR = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBGWind, Mmain, GMImagesNames.BG_WIND,
						0, 0, 2, 1);
		mBGWind.load();
		
		// star img
		mBGStar = new BitmapTextureAtlas(Mmain.getTextureManager(), 64, 64,
				TextureOptions.DEFAULT);
		mBGStarTR = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBGStar, Mmain, GMImagesNames.BG_STAR,
						0, 0, 2, 1);
		mBGStar.load();
	}

	// ===========================================================
	// Getters
	// ===========================================================
	public TextureRegion getMain_background() {
		// This returns null if loadAllTextures has not been called yet.
		return main_background_texture;
	}

	public TextureRegion getSplash_background() {
		// This returns null if loadSplashScreen has not been called yet.
		return splash_texture;
	}
	

}
