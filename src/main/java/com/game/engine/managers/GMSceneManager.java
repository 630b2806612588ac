/*
 * Builds the engine's scenes and switches between them. The splash scene shows one full-screen
 * sprite, the main scene has a background sprite plus empty layer entities, and the gameplay scene
 * has a solid color plus its own empty layers. The splash and main builders each make a new
 * GMSpriteManager sized to the engine manager's absolute width and height, so the spriteManager
 * field holds the one from the latest call. setCurrentScene gives a built scene to the engine and
 * drops the references to the others, so a scene must be created before it is selected.
 */
package com.game.engine.managers;

import com.game.engine.constants.GMConstants;
import com.game.engine.util.GMLogger;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Also serves as a scene touch listener; GMScrollView.unRegisterEvents hands the scene's touch
 * handling back to this object.
 */
public class GMSceneManager implements IOnSceneTouchListener{

	public enum SceneType {
		SPLASH, 
		MAINGAME, 
		GAMEPLAY_SCENE
	};

	
	private Scene splashScene, 
				  main_scene, 
				  game_playScene;
	
	/**
	 * Null until setCurrentScene is first called; nothing else changes it.
	 */
	private SceneType currentScene;
	
	
	private GMTextureManager textureManager;
	private GMSpriteManager spriteManager;
	private GMEngineManager engineManager;
	private BaseGameActivity mMain;

	
	public GMSceneManager(BaseGameActivity activity, GMEngineManager engine, GMTextureManager textureManager) {
		mMain = activity;
		engineManager = engine;
		this.textureManager = textureManager;
	}
	
	//create splash scene
	public Scene createSplashScene(GMTextureManager textureManager, BaseGameActivity activity) {
		// Uses the textureManager and activity passed in, not the fields set by the constructor.
		splashScene = new Scene();
		// Creating Sprites
		this.spriteManager = new GMSpriteManager(textureManager, this.engineManager.getAbsoluteWidth(), this.engineManager.getAbsoluteHeight());
		this.spriteManager.createSplashScreen(textureManager, activity);
		//attaching created sprite to entity in scene
		splashScene.setBackground(new SpriteBackground(spriteManager.getSplashSprite()));
		splashScene.attachChild(spriteManager.getSplashSprite());
		return splashScene;
	}
	
	//create main game scene
	public void createGameScenes() {
		main_scene = new Scene();

		// Creating Sprites
		this.spriteManager = new GMSpriteManager(textureManager, this.engineManager.getAbsoluteWidth(), this.engineManager.getAbsoluteHeight());
		this.spriteManager.createAllSprites(textureManager, mMain);
		main_scene.attachChild(spriteManager.getbackgroundSprite());
	}

	public void createGamePlayScene() {
		game_playScene = new Scene();
		game_playScene.setBackground(new Background(0.2f, 0.6f, 0.9f));

		//one empty layer entity per game play layer
		for(int i = 0; i < GMConstants.Layers_GamePlay.LAYER_COUNT; i++){
			// Layers are attached in index order, so layer i is child index i of the gameplay
			// scene.
			game_playScene.attachChild(new Entity());//attached layers
		} 
	}
	
	/**
	 * Removes an entity from the engine's current scene on the update thread.
	 */
	public void removeEntityOnUpdateThread(final Entity e) {
	
		mMain.runOnUpdateThread(new Runnable() {
	
			@Override
			public void run() {
				// The scene is looked up when the task runs, so the entity is detached from
				// whatever scene the engine shows then.
				mMain.getEngine().getScene().detachChild(e);
			}
		});
	}
	

	//Detaches all children of the scene recursively on the update thread
	public void clearScene(final Scene s) {
		try {
			mMain.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					// Detaches every descendant depth first before detachChildren runs; any
					// exception from detachChildren is swallowed.
					releaseSceneResource(s);
					try{
						s.detachChildren();
					}
					catch(Exception ex){
						
					}
				}
			});
		} catch (Exception e) {
			GMLogger.e(e);
		}
	}
	private void releaseSceneResource(IEntity e) {
		// Walks from the last child to the first so each detach does not shift the indices still
		// to visit, e.g. three children are visited at 2, 1, 0.
		for(int i = e.getChildCount() -1; i >= 0 ; i--) {
			IEntity child = e.getChildByIndex(i);
			releaseSceneResource(child);
			e.getChildByIndex(i).detachSelf();
		}
	}
	
	
	
	public SceneType getCurrentScene() {
		return currentScene;
	}
	
	//setting current scene to engine.. 
	
	public void setCurrentScene(SceneType scene, Engine engine) {
		currentScene = scene;
		
		// SPLASH takes the default branch: the type is recorded, but the engine scene and stored
		// scenes are left as they were.
		switch (scene) {
		
		case MAINGAME:
			engine.setScene(main_scene);
			game_playScene = null;
			splashScene = null;
			break;
		
		case GAMEPLAY_SCENE:
			engine.setScene(game_playScene);
			main_scene = null;
			splashScene = null;
			break;
			
		default:
			break;
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Consumes every touch without acting on it.
		return true;
	}
	
	


	public void createLayersOnMainScene() {
		// Needs createGameScenes to have run, and main_scene not dropped by selecting
		// GAMEPLAY_SCENE; these layers follow the background sprite, so layer i is child index
		// i+1.
		for(int i = 0; i < GMConstants.Layers.LAYER_COUNT; i++){
			main_scene.attachChild(new Entity());//attached layers
		} 
	}
}
