/*
 * Loads PNG images from the app's assets into AndEngine texture regions and caches them by image
 * name, so each image gets one atlas and later requests reuse it. Every loader first reads only
 * the image's size, rounds each side up to a power of two to size a new BitmapTextureAtlas, builds
 * a tiled or single region from the asset, and hands the atlas to the engine's texture manager.
 * Tiled regions and single regions live in two separate maps, so the same name can be loaded once
 * in each. The remaining helpers skip the engine and return a plain Bitmap, Drawable or asset URI.
 */
package com.game.engine.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.game.engine.util.GMLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.math.MathUtils;

public class GMDynamicTextureManager {
	private BaseGameActivity mMain;
	/**
	 * Tiled regions keyed by the bare image name without path or ".png"; written only by
	 * loadNewTxtrRegion.
	 */
	private ConcurrentHashMap<String, TiledTextureRegion> mHashMap;
	private ConcurrentHashMap<String, TextureRegion> mHashMapTextures;
	public static final String IMAGES_PATH = "gfx/";

	public GMDynamicTextureManager(BaseGameActivity pMain) {
		this.mMain = pMain;
		this.mHashMap = new ConcurrentHashMap<String, TiledTextureRegion>();
		this.mHashMapTextures = new ConcurrentHashMap<String, TextureRegion>();
	}

	/**
	 * Returns the cached tiled region when the name is known; otherwise it loads and caches one,
	 * so pRows and pCols only take effect on the first call for a given name.
	 */
	public TiledTextureRegion getLoadedTxtrRgn(String pImageName, int pRows,
			int pCols) throws IOException {
		TiledTextureRegion region;
		if (mHashMap.containsKey(pImageName)) {
			region = mHashMap.get(pImageName);
		} else {
			GMLogger.i(pImageName + " Texutre Loaded");
			region = loadNewTxtrRegion(pImageName, pRows, pCols);
		}
		return region;
	}

	private TiledTextureRegion loadNewTxtrRegion(String pImageName, int pRows,
			int pCols) throws IOException {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
		// allocates no pixels, which is enough to size the atlas.
		opt.inJustDecodeBounds = true;
		InputStream in = null;
		try {

			in = mMain.getResources().getAssets()
					.open("gfx/images/" + pImageName + ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		BitmapFactory.decodeStream(in, null, opt);
		if (in != null) {
			in.close();
		}
		int width = opt.outWidth;
		int height = opt.outHeight;
		// A 300x200 image passes 300 through nextPowerOfTwo to get 512 and 200 to get 256, so the
		// atlas is 512x256; a side that is already a power of two, such as 256, is kept.
		if (!MathUtils.isPowerOfTwo(width)) {
			width = MathUtils.nextPowerOfTwo(opt.outWidth);
		}
		if (!MathUtils.isPowerOfTwo(height)) {
			height = MathUtils.nextPowerOfTwo(opt.outHeight);
		}
		BitmapTextureAtlas texture = new BitmapTextureAtlas(mMain.getTextureManager(),
				width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The factory's asset base path is static and shared, so it is set just before
		// createTiledFromAsset resolves the bare file name against it.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/images/");
		// The factory takes columns before rows, so the caller's pRows and pCols arguments are
		// passed in swapped order; a 256x128 sheet with 4 columns and 2 rows yields 64x64 tiles.
		TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture, mMain, pImageName + ".png",
						0, 0, pCols, pRows);
		// The region is only usable once its atlas is loaded into the engine's texture manager.
		mMain.getEngine()
				.getTextureManager().loadTexture(texture);
		mHashMap.put(pImageName, textureRegion);
		return textureRegion;
	}

	/**
	 * Single-frame counterpart of getLoadedTxtrRgn that always reads from gfx/images/ and shares
	 * its cache with the two-argument overload.
	 */
	public TextureRegion createTextureRegion(String pImageName)
			throws IOException {
		TextureRegion textureRegion;
		if (mHashMapTextures.containsKey(pImageName)) {
			textureRegion = mHashMapTextures.get(pImageName);
		} else {
			GMLogger.i(pImageName + " Texutre Loaded");
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			InputStream in = null;
			try {

				in = mMain.getResources().getAssets()
						.open("gfx/images/" + pImageName + ".png");
			} catch (Exception e) {
				e.printStackTrace();
			}
			BitmapFactory.decodeStream(in, null, opt);
			if (in != null) {
				in.close();
			}
			int width = opt.outWidth;
			int height = opt.outHeight;
			if (!MathUtils.isPowerOfTwo(width)) {
				width = MathUtils.nextPowerOfTwo(opt.outWidth);
			}
			if (!MathUtils.isPowerOfTwo(height)) {
				height = MathUtils.nextPowerOfTwo(opt.outHeight);
			}
			BitmapTextureAtlas texture = new BitmapTextureAtlas(
					mMain.getTextureManager(), width, height,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			BitmapTextureAtlasTextureRegionFactory
					.setAssetBasePath("gfx/images/");
			textureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(texture, mMain, pImageName + ".png",
							0, 0);
			mMain.getEngine()
					.getTextureManager().loadTexture(texture);
			mHashMapTextures.put(pImageName, textureRegion);

		}
		return textureRegion;
	}

	/**
	 * isPath false reads gfx/images/<name>.png and true reads gfx/<name>.png. The cache key is the
	 * bare name only, so whichever folder loads a name first supplies the region returned for it
	 * afterwards.
	 */
	public TextureRegion createTextureRegion(String pImageName, boolean isPath)
			throws IOException {
		TextureRegion textureRegion;
		if (mHashMapTextures.containsKey(pImageName)) {
			textureRegion = mHashMapTextures.get(pImageName);
		} else {
			GMLogger.i(pImageName + " Texutre Loaded");
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			InputStream in = null;
			try {
				if (!isPath) {
					in = mMain.getResources().getAssets()
							.open("gfx/images/" + pImageName + ".png");
				} else {
					in = mMain.getResources().getAssets()
							.open("gfx/" + pImageName + ".png");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			BitmapFactory.decodeStream(in, null, opt);
			if (in != null) {
				in.close();
			}
			int width = opt.outWidth;
			int height = opt.outHeight;
			if (!MathUtils.isPowerOfTwo(width)) {
				width = MathUtils.nextPowerOfTwo(opt.outWidth);
			}
			if (!MathUtils.isPowerOfTwo(height)) {
				height = MathUtils.nextPowerOfTwo(opt.outHeight);
			}
			BitmapTextureAtlas texture = new BitmapTextureAtlas(
					mMain.getTextureManager(), width, height,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The base path must be set again on every load here because this overload alternates
			// between two folders on the shared static factory setting.
			if (!isPath) {
				BitmapTextureAtlasTextureRegionFactory
						.setAssetBasePath("gfx/images/");
			} else {
				BitmapTextureAtlasTextureRegionFactory
						.setAssetBasePath("gfx/");
			}
			textureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(texture, mMain, pImageName + ".png",
							0, 0);
			mMain.getEngine()
					.getTextureManager().loadTexture(texture);
			mHashMapTextures.put(pImageName, textureRegion);

		}
		return textureRegion;
	}

	public Bitmap getBitmapFromAssetImages(String pImageName)
			throws IOException {

		// Appends ".png" only when missing, so "ball" and "ball.png" open the same file in
		// gfx/images/.
		if (!pImageName.endsWith(".png")) {
			pImageName = pImageName + ".png";
		}
		InputStream istr;
		Bitmap bitmap = null;
		istr = mMain.getAssets().open("gfx/images/" + pImageName);
		bitmap = BitmapFactory.decodeStream(istr);
		istr.close();

		return bitmap;
	}

	public Bitmap getBitmapFromAsset(String pImageName) throws IOException {

		if (!pImageName.endsWith(".png")) {
			pImageName = pImageName + ".png";
		}
		InputStream istr;
		Bitmap bitmap = null;
		istr = mMain.getAssets().open("gfx/" + pImageName);
		bitmap = BitmapFactory.decodeStream(istr);
		istr.close();

		return bitmap;
	}

	/**
	 * Unlike the Bitmap helpers, no extension is added, so pImageName must include it; the path is
	 * relative to gfx/.
	 */
	public Drawable getDrawableFromAsset(String pImageName) throws IOException {
		InputStream istr = mMain.getAssets().open("gfx/" + pImageName);
		Drawable d = Drawable.createFromStream(istr, null);
		istr.close();
		return d;
	}

	public Uri getImageUriWithAssetPath(String pImageName) {
		Uri uri = Uri.parse("file:///android_asset/gfx/" + pImageName);
		GMLogger.i("Uri" + uri);
		return uri;

	}

}
