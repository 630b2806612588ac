/*
 * Creates and loads four AndEngine fonts in the constructor, each on its own 256x256 atlas, and
 * exposes them as public fields. Two are built from the default system typeface, bold at size 32
 * and white at size 33; the other two come from fonts/optio.ttf with anti-aliasing, white at size
 * 33 and black at size 35. Every font is loaded right after creation so it is ready for text as
 * soon as the constructor returns.
 */
package com.game.engine.managers;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.game.engine.util.GMLogger;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class GMFontManager {

	public Font mFont, shadedFont, shadedfont_black, fontwhite;
	public VertexBufferObjectManager vertexBufferObjectManager;

	public GMFontManager(BaseGameActivity mMain, AssetManager assetManager) {
		vertexBufferObjectManager = mMain.getVertexBufferObjectManager();
		mFont = FontFactory.create(mMain.getFontManager(),
				mMain.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		mFont.load();
		fontwhite = FontFactory.create(
				mMain.getFontManager(),
				mMain.getTextureManager(),
				256,
				256,
				Typeface.create(Typeface.DEFAULT,
						Typeface.NORMAL), 33, Color.WHITE);

		fontwhite.load();

		// Must precede the createFromAsset calls so "optio.ttf" resolves to fonts/optio.ttf; the
		// setting is static on FontFactory and remains set after this constructor.
		FontFactory.setAssetBasePath("fonts/");
		// shaded font

		ITexture mFontTexture = new BitmapTextureAtlas(
				mMain.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		shadedFont = FontFactory.createFromAsset(mMain.getFontManager(),
				mFontTexture, assetManager, "optio.ttf", 33, true, Color.WHITE);
		shadedFont.load();

		// Only the black asset font is guarded: if it fails, the error is logged, construction
		// still completes and shadedfont_black stays null, while a failure in any earlier font
		// propagates out of the constructor.
		try {
			ITexture mFontTextureshadow2 = new BitmapTextureAtlas(
					mMain.getTextureManager(), 256, 256,
					TextureOptions.BILINEAR);
			shadedfont_black = FontFactory.createFromAsset(
					mMain.getFontManager(), mFontTextureshadow2, assetManager,
					"optio.ttf", 35, true, Color.BLACK);
			shadedfont_black.load();
		} catch (Exception e) {
			GMLogger.e(e);
		}
	}

}
