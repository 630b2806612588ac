/*
 * Parses XML level files from assets/level/ with AndEngine's LevelLoader and turns their tags into
 * game objects or level-selector data. loadLevel reads a single level: its "level" tag only
 * triggers a size toast, and each "entity" tag creates a kite, wind or star that is attached to a
 * fixed layer child of the engine's current scene. loadLevelScreenData reads levels.lvl, where
 * "game" supplies the level count and "level" tags are validated. The tag name "level" carries
 * different attributes in the two files. Both handlers return null, so the loader attaches nothing
 * itself.
 */
package com.game.engine.managers;

import android.widget.Toast;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.Direction;
import com.game.engine.constants.GMConstants;
import com.game.engine.dto.Kite;
import com.game.engine.dto.Star;
import com.game.engine.dto.Wind;
import com.game.engine.util.ILevelObjectDefination;
import com.game.engine.views.GMLevelSelectorScreen;

import java.io.IOException;
import java.util.Locale;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class GMLevelLoaderManager {
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final String TAG_ENTITY_ATTRIBUTE_DIRECTION = "direction";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_KITE = "kite";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WIND = "wind";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_STAR = "star";
	private static final String TAG_LEVEL = "level";
	private static final String TAG_GAME = "game";
	private static final String TAG_GAME_ATTRIBUTE_COUNT = "levelcount";
	private static final String TAG_LEVEL_ATTRIBUTE_ID = "levelID";
	private static final String TAG_LEVEL_ATTRIBUTE_LOCATION = "location";
	GameEngineMainActivity mMain;
	/**
	 * Set to each object as it is created, so after loadLevel it refers to the last entity in the
	 * file.
	 */
	ILevelObjectDefination mObjectDefination;

	public GMLevelLoaderManager(GameEngineMainActivity pMain) {
		this.mMain = pMain;
	}

	/**
	 * pLevelName is resolved relative to assets/level/. Only IOException is caught and logged; a
	 * missing attribute or an unknown entity type throws out of this method.
	 */
	public void loadLevel(String pLevelName) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
		levelLoader.registerEntityLoader(TAG_LEVEL, new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);
				// The handler runs on the parsing thread, so the Toast is posted to the UI thread.
				mMain.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								mMain,
								"Loaded level with width=" + width + " and height="
										+ height + ".", Toast.LENGTH_LONG)
								.show();
					}
				});
				return null;
			}
		});
		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {

				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_Y);
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);

				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE);
				// A wind's direction (up, down, left or right) is optional and blows down when left out.
				final String direction = pAttributes.getValue(TAG_ENTITY_ATTRIBUTE_DIRECTION);

				final VertexBufferObjectManager vertexBufferObjectManager = mMain
						.getVertexBufferObjectManager();

				// The type match is exact and case-sensitive, so "Kite" falls through to the
				// exception below.
				if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_KITE)) {
					createKite(x, y, width, height, vertexBufferObjectManager,
							mMain);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WIND)) {
					// Direction names are upper-cased with Locale.US so that "right" becomes
					// "RIGHT" under every default locale; valueOf throws IllegalArgumentException
					// for a name that matches no constant.
					createWind(x, y, width, height,
							mMain.getTextureManagerGame().mBGWindTR,
							vertexBufferObjectManager, mMain,
							direction == null ? Direction.DOWN : Direction.valueOf(direction.toUpperCase(Locale.US)));
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_STAR)) {
					createStar(x, y, width, height,
							mMain.getTextureManagerGame().mBGStarTR,
							vertexBufferObjectManager, mMain);
				} else {
					throw new IllegalArgumentException();
				}
				return null;
			}
		});

		try {
			levelLoader.loadLevelFromAsset(mMain.getAssets(), pLevelName);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	private void createStar(int x, int y, int width, int height,
			TiledTextureRegion TextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			GameEngineMainActivity mainActivity) {
		Star mStarObj = new Star(x, y, width, height, TextureRegion,
				vertexBufferObjectManager, this.mMain);
		mStarObj.animate(200);
		mObjectDefination = mStarObj;
		mObjectDefination.objectDefination();
		// The current scene must already hold a child at STAR_LAYER, or getChildByIndex fails; the
		// kite and wind methods need KITE_LAYER and WIND_LAYER the same way.
		mMain.getEngine().getScene()
				.getChildByIndex(GMConstants.Layers_GamePlay.STAR_LAYER).attachChild(mStarObj);

	}

	private void createKite(int x, int y, int width, int height,
			VertexBufferObjectManager vertexBufferObjectManager,
			GameEngineMainActivity mainActivity) {
		GMSharedPreferenceManager shared = mMain.getSharedPreferenceManager();
		shared.getKiteColor();
		shared.getKiteType();
		// Every kite uses the same mBGKiteTR region from the game texture manager.
		TiledTextureRegion TextureRegion = mMain.getTextureManagerGame().mBGKiteTR;
		Kite mKiteObj = new Kite(x, y, width, height, TextureRegion, vertexBufferObjectManager, this.mMain);
		mKiteObj.animate(200);
		mObjectDefination = mKiteObj;
		mObjectDefination.objectDefination();
		mMain.getEngine().getScene()
				.getChildByIndex(GMConstants.Layers_GamePlay.KITE_LAYER).attachChild(mKiteObj);
	
	}

	private void createWind(int x, int y, int width, int height,
			TiledTextureRegion TextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			GameEngineMainActivity mainActivity, Direction direction) {
		// Unlike stars and kites, winds are not animated here.
		Wind mWindObj = new Wind(x, y, width, height, TextureRegion,
				vertexBufferObjectManager, mMain, direction);
		mObjectDefination = mWindObj;
		mObjectDefination.objectDefination();
		mMain.getEngine().getScene()
				.getChildByIndex(GMConstants.Layers_GamePlay.WIND_LAYER).attachChild(mWindObj);

	}

	/**
	 * Always reads assets/level/levels.lvl and pushes its level count into pLevelSelector.
	 */
	public void loadLevelScreenData(final GMLevelSelectorScreen pLevelSelector) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
		levelLoader.registerEntityLoader(TAG_GAME, new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int count = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_GAME_ATTRIBUTE_COUNT);
				pLevelSelector.setLevelCount(count);
				return null;
			}
		});
		levelLoader.registerEntityLoader(TAG_LEVEL, new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				// Each entry only has levelID parsed as an int and location checked as present, so
				// an entry missing either one throws during parsing.
				SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_LEVEL_ATTRIBUTE_ID);
				SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_LEVEL_ATTRIBUTE_LOCATION);
				mMain.getVertexBufferObjectManager();

				return null;
			}
		});

		try {
			levelLoader.loadLevelFromAsset(mMain.getAssets(), "levels.lvl");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

}
