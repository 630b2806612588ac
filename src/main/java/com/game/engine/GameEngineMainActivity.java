/*
 * Runs an AndEngine game as one Android activity that steps through the engine's startup callbacks
 * in order: engine options, then resources, then a splash scene, then population. The manager
 * objects it creates at each step are kept in fields so later steps and other classes can reach
 * them through getters. A one-shot 1.5 second timer swaps the splash for the main menu once all
 * textures are loaded. During play, the accelerometer turns the kite, a touch pulls its string,
 * and a per-second update handler spawns effect objects. The shared kite and parallax fields are
 * cleared again by resetGamePlayObjects when play ends.
 */
package com.game.engine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.game.engine.constants.GMMessages;
import com.game.engine.dto.EffectObject;
import com.game.engine.dto.Kite;
import com.game.engine.managers.GMEngineManager;
import com.game.engine.managers.GMFontManager;
import com.game.engine.managers.GMHud;
import com.game.engine.managers.GMLevelLoaderManager;
import com.game.engine.managers.GMSceneManager;
import com.game.engine.managers.GMSharedPreferenceManager;
import com.game.engine.managers.GMSprite;
import com.game.engine.managers.GMTextureManager;
import com.game.engine.util.GMUtil;
import com.game.engine.util.ParallaxBackground2d;
import com.game.engine.views.GMEntityDialog;
import com.game.engine.views.GMMainMenuScreen;
import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseObject;

import gs.leaderboardapi.BO.UserData;
import gs.leaderboardapi.IDataReadComplete;
import gs.leaderboardapi.LeaderBoardQuries;

import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The activity registers itself as the acceleration listener, as the scene touch listener and as
 * the leaderboard data-read listener.
 */
public class GameEngineMainActivity extends BaseGameActivity implements IAccelerationListener, IOnSceneTouchListener, IDataReadComplete {
    /*
     * Holds the EngineManager instance. In case of need outside the activity. As much as possible give access of the
     * manager objects using this object
     */
    protected GMEngineManager engineManager;

    /**
     * Still null when onCreateEngineOptions hands it to GMEngineManager; it is only assigned from
     * the loadEngine result afterwards.
     */
    protected EngineOptions eo;

    /* MainActivity Class Members */
    private GMEntityDialog topScreen = null;


    /**
     * Created in onCreate with this activity as both the context and the IDataReadComplete
     * callback target.
     */
    private LeaderBoardQuries onlineDataBase;


    /*
     * This holds the instance of the FontManager.
     */
    private GMFontManager fontManager;

    /*
     * Holds the instance of the textureManager
     */
    private GMTextureManager textureManager;

    /*
     * Holds the instance of the SharedPrefenceManager
     */
    private GMSharedPreferenceManager sharedPreferenceManager;

    /*
     * Holds the Instances of the SceneManger
     */
    private GMSceneManager sceneManager;

    /*
     * Holds the instance of the LevelLoader Manager
     */
    private GMLevelLoaderManager levelLoaderManager;

    /*
     * Holds the kite steered by the accelerometer
     */
    private Kite mKite;

    /*
     * ParallaxBackground
     */
    private ParallaxBackground2d mParallaxBackground;

    /*
     * Game Hud
     */
    private GMHud gmHud;

    @Override
    public EngineOptions onCreateEngineOptions() {

        // The engine calls this from its own onCreate, so engineManager exists before
        // onCreateResources builds the scene manager from it.
        engineManager = new GMEngineManager(eo, this);
        eo = engineManager.loadEngine();
        return eo;

    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        // BaseGameActivity runs onCreateEngineOptions inside this call, before Parse is set up
        // below.
        super.onCreate(pSavedInstanceState);

        // Parse is initialized before trackAppOpened so the analytics call has a configured
        // client.
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        ParseAnalytics.trackAppOpened(getIntent());

        setOnlineDataBase(new LeaderBoardQuries(GameEngineMainActivity.this,
                GameEngineMainActivity.this));

    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // Sets the TextureManager
        textureManager = new GMTextureManager(this);
        // Only the splash texture is loaded here because onCreateScene needs it at once; the
        // remaining textures wait for loadProjectTextures.
        textureManager.loadSplashScreen();

        // Sets the SharedPreferenceManager
        sharedPreferenceManager = new GMSharedPreferenceManager(this);

        // Sets the sceneManager
        sceneManager = new GMSceneManager(this, this.getEngineManager(), textureManager);

        // Sets the LevelManager
        setLevelLoaderManager(new GMLevelLoaderManager(this));

        // Sets the FontManager.
        fontManager = new GMFontManager(this, getAssets());

        // Tells the engine to continue to onCreateScene, so every manager must already be
        // assigned, sceneManager above all.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
        
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // The splash scene becomes the engine's first scene.
        pOnCreateSceneCallback.onCreateSceneFinished(sceneManager.createSplashScene(textureManager, this));
    }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        // Fires once after 1.5 seconds of engine time, which keeps the splash on screen while the
        // full texture set loads.
        this.mEngine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Unregistering inside the callback keeps the timer from firing again and
                // rebuilding the menu repeatedly.
                GameEngineMainActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);

                // Sets the Scenes
                loadProjectTextures();
                // Runs right after loadProjectTextures so the menu can use the loaded textures; it
                // passes true, while the quit-match path in onKeyDown passes false.
                setmainMenuScene(true);
            }
        }));

        // Population finishes right away; the timer registered above keeps running afterwards.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }


    /*
     * It's a wrapper function to call the TextureManager load function.
     */
    public void loadProjectTextures() {
        textureManager.loadAllTextures();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During gameplay, Back asks whether to quit the match rather than the game.
            if (GMSceneManager.SceneType.GAMEPLAY_SCENE == this.getSceneManager().getCurrentScene()) {

                GMUtil.showConfirmationDialog(this, "Are you sure you want to quit this match?", "Quit.!", GMMessages.TXT_YES,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The menu is rebuilt first, and only then does
                                // resetGamePlayObjects drop the kite and parallax and recenter the
                                // camera.
                                setmainMenuScene(false);
                                resetGamePlayObjects();
                            }
                        }, GMMessages.TXT_NO, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


            } else {
                // Outside gameplay, an open screen that has a parent dialog is closed first, so
                // Back walks back through nested screens before the exit prompt appears.
                if (getTopScreen() != null) {
                    if (getTopScreen().getmParentDialog() != null) {
                        getTopScreen().closeScreen();
                        return true;
                    }
                }
                showConfirmationDialog();
            }


            // Returning true consumes Back in both branches, so the activity's default finish
            // never runs here.
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onAccelerationAccuracyChanged(AccelerationData data) {

    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {
        // mKite is null outside gameplay and after a reset, so sensor readings are ignored then.
        if (mKite != null) {
            mKite.rotate(pAccelerationData);
        }
    }

    /*
     * Disables the accelerometer sensor
     */
    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        // The sensor is released while paused and registered again in onResumeGame with this
        // activity as listener.
        disableAccelerationSensor();
    }

    /*
     * Enables the accelerometer sensor
     */
    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        enableAccelerationSensor(this);
    }


    /**
     * This Method sets the main MEnuScene Scene
     */
    public void setmainMenuScene(boolean pIsShowLevelScreen) {

        // The current scene is cleared before the menu scenes are built; after that the menu is
        // made current and only then are layers added to it.
        this.getSceneManager().clearScene(this.getEngine().getScene());
        sceneManager.createGameScenes();
        sceneManager.setCurrentScene(GMSceneManager.SceneType.MAINGAME, mEngine);
        sceneManager.createLayersOnMainScene();
        GMMainMenuScreen obj = new GMMainMenuScreen(GameEngineMainActivity.this, null, pIsShowLevelScreen);
        obj.show();
    }

    public void setGamePlayScene() {
        this.getSceneManager().clearScene(this.getEngine().getScene());

        this.getSceneManager().createGamePlayScene();
        this.getSceneManager().clearScene(this.getEngine().getScene());
        // GAMEPLAY_SCENE is the value onKeyDown checks to pick between the quit-match and exit
        // prompts.
        this.getSceneManager().setCurrentScene(GMSceneManager.SceneType.GAMEPLAY_SCENE, this.getEngine());
    }


    public void createAndSetHud() {
        setgmHud(new GMHud(this));

        this.getEngine().getCamera().setHUD(getgmHud());
        this.getEngine().getScene().attachChild(getgmHud());
        getgmHud().setBg();

        // The parallax is applied after the HUD is attached; parllaxControl works only once this
        // has run.
        applyParallax();

        // Time is summed per frame, and each time the total passes one second it is reset to zero
        // and one effect spawns, dropping any remainder: frames of 0.4 s give 0.4, 0.8, 1.2, so
        // the third frame spawns and the 0.2 is lost.
        getEngine().getScene().registerUpdateHandler(new IUpdateHandler() {
            float time = 0.0f;

            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(float pSecondsElapsed) {

                time += pSecondsElapsed;
                if (time > 1.f) {
                    time = 0.0f;
                    loadEffectObject();
                }

            }
        });

    }

    public void loadEffectObject() {

        // With no kite nothing spawns, but the handler stays registered and keeps counting.
        if (mKite != null) {

            // Offset by one absolute screen height: a kite at y 800 with height 480 gives y 320,
            // with x unchanged.
            float tempPositionY = mKite.getY() - getEngineManager().getAbsoluteHeight();
            float tempPositionX = mKite.getX();
            EffectObject obj = new EffectObject(tempPositionX, tempPositionY, textureManager.mBGLeafTR, getVertexBufferObjectManager(), this);
            // The effect gets the kite's force list, so the same forces act on it as on the kite.
            obj.registerForces(mKite.getForceList());
            getEngine().getScene().attachChild(obj);
        }


    }


    /**
     * Each call builds a new ParallaxBackground2d and replaces the scene's background and the
     * mParallaxBackground field.
     */
    public void applyParallax() {
        // Apply a parallax Background
        mParallaxBackground = new ParallaxBackground2d(0.2f, 0.6f, 0.9f);

        // A static sky as background
        mParallaxBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(-1, -1, new GMSprite(0, 0, getTextureManagerGame().mBGSkyTR, getVertexBufferObjectManager())));

        //set parallex background
        getEngine().getScene().setBackground(mParallaxBackground);
    }

    public void parllaxControl(float dX, float dY) {
        // mParallaxBackground is null before applyParallax and after resetGamePlayObjects, so this
        // may only be called during play.
        mParallaxBackground.setParallaxValue(dX, dY);
    }

    /**
     * This resets all the objects which was created during the game for it
     */
    protected void resetGamePlayObjects() {
        mParallaxBackground = null;
        mKite = null;

        // Recenters the camera on half the absolute width and height, for example 400, 240 for an
        // 800 by 480 screen.
        GameEngineMainActivity.this.getEngine().getCamera().setCenter(GameEngineMainActivity.this.getEngineManager().getAbsoluteWidth() / 2, GameEngineMainActivity.this.getEngineManager().getAbsoluteHeight() / 2);
        // Clearing the chase entity stops the camera from following the discarded kite.
        GameEngineMainActivity.this.getEngine().getCamera().setChaseEntity(null);


    }


    /*
     * Getters Start Here
     */

    public GMEngineManager getEngineManager() {
        return engineManager;
    }

    public void setEngineManager(GMEngineManager engineManager) {
        this.engineManager = engineManager;
    }

    /**
     * onKeyDown reads this to decide whether Back closes a screen or shows the exit prompt.
     */
    public GMEntityDialog getTopScreen() {
        return topScreen;
    }

    public void setTopScreen(GMEntityDialog topScreen) {
        this.topScreen = topScreen;
    }

    public GMFontManager getFontGameManager() {
        return fontManager;
    }

    public GMTextureManager getTextureManagerGame() {
        return textureManager;
    }

    public GMSceneManager getSceneManager() {
        return sceneManager;
    }

    public void setLevelLoaderManager(GMLevelLoaderManager levelLoaderManager) {
        this.levelLoaderManager = levelLoaderManager;
    }

    public GMLevelLoaderManager getLevelLoaderManager() {
        return levelLoaderManager;
    }


    public void setKite(Kite mKite) {
        this.mKite = mKite;
    }

    public Kite getKite() {
        return mKite;
    }

    public GMHud getgmHud() {
        return gmHud;
    }

    public void setgmHud(GMHud mHud) {
        gmHud = mHud;
    }

    public GMSharedPreferenceManager getSharedPreferenceManager() {
        return sharedPreferenceManager;
    }


    public LeaderBoardQuries getOnlineDataBase() {
        return onlineDataBase;
    }

    public void setOnlineDataBase(LeaderBoardQuries onlineDataBase) {
        this.onlineDataBase = onlineDataBase;
    }


    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Each touch pulls the kite string when a kite exists; returning false reports the touch
        // as not handled.
        if (mKite != null)
            mKite.stringPulled();
        return false;
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }


    @Override
    public void IDataReadCompleted(List<ParseObject> results, ParseException e) {


    }

    @Override
    public void IUserDataUpdate(UserData userBO) {

    }

    @Override
    public void IUserExistCheck(boolean userAlreadyExist, ParseException e) {

    }



    public void showConfirmationDialog() {

        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        // set title
        myAlertDialog.setTitle("Are you sure to Exit Game!");
        // set message
        myAlertDialog.setMessage("Confirm Exit?");

        myAlertDialog.setPositiveButton("Confirm",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Confirm finishes the activity and then kills the whole process.
                        GameEngineMainActivity.this.finish();
                        android.os.Process
                                .killProcess(android.os.Process.myPid());
                    }
                });
        // set negative button
        myAlertDialog.setNegativeButton(GMMessages.TXT_CANCEL,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel calls start on the engine held by engineManager.
                        engineManager.getEngine().start();
                    }
                });

        // show it
        myAlertDialog.show();
    }


    /**
     * Created along with the activity, so it is bound to the main thread's Looper and anything
     * posted to it runs on the UI thread.
     */
    public Handler mHandler = new Handler();

}
