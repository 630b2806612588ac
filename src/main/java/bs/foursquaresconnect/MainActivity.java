/*
 * Hosts the game on an engine base activity and connects it to real-time multiplayer through an
 * RTMManager. Before resources load, it builds the texture manager and the shared game-play view.
 * Moves and control codes reported through IRTMmessageSent are broadcast by the manager, and bytes
 * arriving through IRTMmessageRecevied drive the board, the turn owner and the rematch flow. The
 * manager is created in onCreate, and the lifecycle, menu and sign-in methods that forward to it
 * depend on that. The layout places a banner ad over the render surface, and a progress dialog and
 * an interstitial ad are shown on request.
 */
package bs.foursquaresconnect;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.managers.GMSceneManager;
import com.game.engine.util.GMLogger;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import gs.subwayfourinarow.contants.Constants;
import gs.subwayfourinarow.managers.FRTextureManager;
import gs.subwayfourinarow.managers.IRTMDataSync;
import gs.subwayfourinarow.managers.RTMManager;
import gs.subwayfourinarow.views.FRGamePlayView;
import gs.subwayfourinarow.views.FRMainMenu;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public class MainActivity extends GameEngineMainActivity implements IRTMDataSync, AdListener {
	FRTextureManager mFRtextureManager;
	AdView adView;
	private InterstitialAd interstitial;

	/**
	 * Created lazily by showLoading and reused on later calls, so at most one dialog instance is
	 * kept per activity.
	 */
	public ProgressDialog loadingDialog;

	/**
	 * @return the mFRtextureManager
	 */
	public FRTextureManager getmFRtextureManager() {
		return mFRtextureManager;
	}

	/**
	 * @param mFRtextureManager
	 *            the mFRtextureManager to set
	 */
	public void setmFRtextureManager(FRTextureManager mFRtextureManager) {
		this.mFRtextureManager = mFRtextureManager;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Both are built before delegating to the base class because loadProjectTextures and the
		// RTM handlers use these fields without null checks.
		mFRtextureManager = new FRTextureManager(this);
		mFRGamePlayView = new FRGamePlayView(this, true, this);

		super.onCreateResources(pOnCreateResourcesCallback);

	}

	public FRGamePlayView getmFRGamePlayView() {
		return mFRGamePlayView;
	}

	public void setmFRGamePlayView(FRGamePlayView mFRGamePlayView) {
		MainActivity.mFRGamePlayView = mFRGamePlayView;
	}

	/**
	 * Static, so the view is shared at class level; the setter above writes this class field
	 * rather than an instance field.
	 */
	static FRGamePlayView mFRGamePlayView;

	/*
	 * RTM real time multiplayer code
	 */

	RTMManager mRTMmanager;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// This activity is passed for both constructor arguments; every lifecycle forward below
		// dereferences this field, so it must be assigned here.
		mRTMmanager = new RTMManager(this, this);
		mRTMmanager.oncreateWraper();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		mRTMmanager.onActivityResultWraper(request, response, data);
	}

	@Override
	protected void onStop() {
		// The manager is stopped before the base activity stops.
		mRTMmanager.onStopWrapper();
		super.onStop();
	}


	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		super.onPopulateScene(pScene, pOnPopulateSceneCallback);

	}

	@Override
	public void loadProjectTextures() {
		super.loadProjectTextures();
		mFRtextureManager.loadAllTextures();
	}

	@Override
	public void setmainMenuScene(boolean pIsShowLevelScreen) {

		// An active online match leaves its room first. The scenes are then rebuilt in a fixed
		// order: clear the current scene, create the scenes, make MAINGAME current and add its
		// layers. Only after that is the menu shown over them, the board reset and the RTM popup
		// re-added.
		if (mFRGamePlayView.isOnlineMultiplayerRTMActive()) {
			// kill the real time multiplayer
			mRTMmanager.leaveRoom();
		}
		getSceneManager().clearScene(getEngine().getScene());
		getSceneManager().createGameScenes();
		getSceneManager().setCurrentScene(GMSceneManager.SceneType.MAINGAME, mEngine);
		getSceneManager().createLayersOnMainScene();
		FRMainMenu mainMenu = new FRMainMenu(this, null, pIsShowLevelScreen);
		mainMenu.show();
		getmFRGamePlayView().resetGame();
		mRTMmanager.addPopUp();

	}

	@Override
	public void setGamePlayScene() {

		// The popup's touch handling is unregistered before the base switches to the game-play
		// scene.
		mRTMmanager.unregisterpopupTouch();
		super.setGamePlayScene();
	}

	// Method to login to RTM

	public void LoginToRTM() {
		mRTMmanager.signIn();

	}

	public void LogoutRTM() {
		mRTMmanager.signOut();

	}

	public void invitePlayers() {
		mRTMmanager.invitePlayer();

	}

	public void CheckInbox() {
		mRTMmanager.checkInBox();

	}

	public void startQuickGame() {

		mRTMmanager.startQuickGame();

	}

	@Override
	public void IRTMmessageRecevied(byte data) {
		GMLogger.i("data received " + data);

		// A byte from 0 to 7 is an opponent move: it is applied through gamePlayFlow and the turn
		// passes back to this player.
		if (data >= 0 && data <= 7) {
			mFRGamePlayView.gamePlayFlow(data);
			mFRGamePlayView.myTurn = true;
			mFRGamePlayView.UpdateTurnText();
		}

		// Code 87 starts a match. Both sides call playerTurn(1), and isMyTurn decides who holds id
		// 1. For example, when it is false, myPlayerId is 2, opponentPlayerId is 1 and myTurn is
		// false.
		if (data == 87) {
			if (mRTMmanager.isMyTurn()) {
				mFRGamePlayView.playerTurn(1);
				mFRGamePlayView.myTurn = true;
				GMLogger.i("my turn");
				mFRGamePlayView.myPlayerId = 1;
				mFRGamePlayView.opponentPlayerId = 2;

			} else {
				mFRGamePlayView.playerTurn(1);
				mFRGamePlayView.myTurn = false;
				GMLogger.i("opponent's turn");
				mFRGamePlayView.myPlayerId = 2;
				mFRGamePlayView.opponentPlayerId = 1;

			}
			mRTMmanager.loadGamePlay();
			mFRGamePlayView.UpdateTurnText();
		}

		// This chain is tested independently of the checks above; a byte matching none of the
		// conditions is ignored.
		if (data == Constants.FINAL_SCORE_CODE) {
			mFRGamePlayView.showResultDialog();
		} else if (data == Constants.REMATCH_CODE) {
			mFRGamePlayView.rematchInvitationReceived();
		} else if (data == Constants.REMATCH_ACCEPTED_CODE) {
			hideLoading();
		}

	}

	@Override
	public void IRTMmessageSent(byte data) {
		GMLogger.i("data sending " + data);
		// Moves from 0 to 7 are broadcast with false as the first argument, and the final score
		// with true. The rematch codes use the three-argument overload, which also sends a flag
		// constant.
		if (data >= 0 && data <= 7) {
			mRTMmanager.broadcastScore(false, data);
		}
		if (data == Constants.FINAL_SCORE_CODE) {
			if (mRTMmanager != null) {
				mRTMmanager.broadcastScore(true, data);
			}
		}

		if (data == Constants.REMATCH_CODE) {
			mRTMmanager.broadcastScore(true, Constants.REMATCH_FLAG, Constants.REMATCH_CODE);
		} else if (data == Constants.REMATCH_ACCEPTED_CODE) {
			mRTMmanager.broadcastScore(true, Constants.REMATCH_ACCEPTED_FLAG, Constants.REMATCH_ACCEPTED_CODE);
		}

	}

	/**
	 * The title and message are applied only when the dialog is not already showing. A call made
	 * while it is visible keeps the old text and returns the same dialog. Exceptions are printed,
	 * and the field is returned as it stands.
	 */
	public ProgressDialog showLoading(String title, String message) {
		try {
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setTitle(title);
				loadingDialog.setMessage(message);
				loadingDialog.setIndeterminate(false);
			}
			if (!loadingDialog.isShowing()) {
				loadingDialog.setTitle(title);
				loadingDialog.setMessage(message);
				loadingDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loadingDialog;
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	public void hideLoading() {
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog.cancel();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// The manager is registered for invitations on every successful sign-in. When an
		// invitation id is present, the dialog is posted to the UI thread and that invitation is
		// accepted.
		getGamesClient().registerInvitationListener(mRTMmanager);
		if (getInvitationId() != null) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showLoading("Connecting.!", "Please Wait.!");

				}
			});

			mRTMmanager.acceptInviteToRoom(getInvitationId());
		}
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
	}

	/**
	 * Lays out the render surface with a banner ad anchored at the bottom center.
	 */
	@Override
	protected void onSetContentView() {
		// The surface is built here so it can be placed inside a FrameLayout. The ad is added
		// after it, so it draws on top, sized to its content and anchored bottom-center.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		// The surface keeps the base class's layout parameters, copied into FrameLayout form.
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.loadAd(new AdRequest());

		final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER);

		FrameLayout fl = new FrameLayout(this);
		FrameLayout.LayoutParams l=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	
		fl.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		fl.addView(adView, adViewLayoutParams);
		this.setContentView(fl,l);
	}

	/**
	 * Visibility changes are posted with runOnUiThread, so callers may be on any thread; adView
	 * must already have been set by onSetContentView.
	 */
	public void setAdMobInVisibile() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.INVISIBLE);

			}
		});
	}

	public void setAdMobVisibile() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Each call creates a new interstitial and starts loading it; it is displayed later, in
	 * onReceiveAd. Exceptions during creation are swallowed.
	 */
	public void setAd() {
		// Interstitial ads

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Create the interstitial.
				try {
					interstitial = new InterstitialAd(MainActivity.this, "YOUR_ADMOB_PUBLISHER_ID");
					// Create ad request.
					AdRequest adRequest = new AdRequest();
					// Begin loading your interstitial.
					interstitial.loadAd(adRequest);
					// listens for ad
					interstitial.setAdListener(MainActivity.this);

				} catch (Exception e) {
				}
			}

		});
	}
	@Override
	public void onReceiveAd(Ad ad) {
		 Log.d("OK", "Received ad");
		 // The banner also reports here; the identity check ensures only the interstitial is
		 // shown.
		 if (ad == interstitial) {
		 interstitial.show();
		
		 }
		

		
	}
	/**
	 * The remaining ad callbacks take no action.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {
		
		
	}
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
		
	}
	@Override
	public void onLeaveApplication(Ad arg0) {
		
		
	}
	@Override
	public void onPresentScreen(Ad arg0) {
		
		
	}

}
