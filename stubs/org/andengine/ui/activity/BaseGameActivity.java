// Stand-in for AndEngine's BaseGameActivity merged with Google's sign-in helper (as the project used it): runs the game's
// creation hooks on the first resume, drives the Engine, forwards the accelerometer and signs in through the GamesClient stand-in.
package org.andengine.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.games.GamesClient;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	protected GamesClient mGamesClient;

	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private boolean mGameCreated;
	private SensorEventListener mSensorEventListener;
	private String mSigningInMessage;
	private String mSigningOutMessage;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mGamesClient = new GamesClient(this);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = new Engine(engineOptions);
		if (engineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		this.setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	/** The first resume creates the game (resources, scene, population), later ones just resume it. */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.mGameCreated) {
			this.onResumeGame();
		} else {
			this.mGameCreated = true;
			this.onCreateGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	private void onCreateGame() {
		final OnPopulateSceneCallback onPopulateSceneCallback = new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() {
				BaseGameActivity.this.onResumeGame();
			}
		};
		final OnCreateSceneCallback onCreateSceneCallback = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				BaseGameActivity.this.mEngine.setScene(pScene);
				try {
					BaseGameActivity.this.onPopulateScene(pScene, onPopulateSceneCallback);
				} catch (final Exception e) {
					throw asRuntimeException(e);
				}
			}
		};
		try {
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						BaseGameActivity.this.onCreateScene(onCreateSceneCallback);
					} catch (final Exception e) {
						throw asRuntimeException(e);
					}
				}
			});
		} catch (final Exception e) {
			throw asRuntimeException(e);
		}
	}

	private static RuntimeException asRuntimeException(final Exception pException) {
		return pException instanceof RuntimeException ? (RuntimeException) pException : new RuntimeException(pException);
	}

	public synchronized void onResumeGame() {
		this.mEngine.start();
	}

	public synchronized void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	/** Sends each accelerometer reading to the listener; without an accelerometer nothing registers. */
	public void enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		this.disableAccelerationSensor();
		final SensorManager sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return;
		}
		this.mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				// The values pass on as the sensor gave them; AndEngine remaps the axes to match
				// the display's rotation.
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values[0], pEvent.values[1], pEvent.values[2]));
			}

			// Accuracy changes are dropped here, while AndEngine passes them on to
			// onAccelerationAccuracyChanged.
			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		sensorManager.registerListener(this.mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		if (this.mSensorEventListener != null) {
			((SensorManager) this.getSystemService(SENSOR_SERVICE)).unregisterListener(this.mSensorEventListener);
			this.mSensorEventListener = null;
		}
	}

	// ===========================================================
	// Sign-in (Google's sign-in helper, merged into this class)
	// ===========================================================

	public GamesClient getGamesClient() {
		return this.mGamesClient;
	}

	public boolean isSignedIn() {
		return this.mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		this.mGamesClient.connect();
		// onSignInSucceeded runs straight after connect, whatever connect did, and nothing here
		// calls onSignInFailed; Google's sign-in helper waits for the connection result and then
		// calls one or the other.
		this.onSignInSucceeded();
	}

	public void signOut() {
		this.mGamesClient.signOut();
	}

	public void setSignInMessages(final String pSigningInMessage, final String pSigningOutMessage) {
		this.mSigningInMessage = pSigningInMessage;
		this.mSigningOutMessage = pSigningOutMessage;
	}

	public void showAlert(final String pTitle, final String pMessage) {
		new AlertDialog.Builder(this).setTitle(pTitle).setMessage(pMessage).setPositiveButton(android.R.string.ok, null).create().show();
	}

	/** The id of an invitation already waiting when the player signed in, else null. */
	public String getInvitationId() {
		return this.mGamesClient.getPendingInvitationId();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
