package gs.subwayfourinarow.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import bs.foursquaresconnect.MainActivity;
import bs.foursquaresconnect.R;

import com.game.engine.util.GMLogger;
import com.game.engine.util.GMUtil;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import gs.subwayfourinarow.contants.Constants;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class RTMManager implements RealTimeMessageReceivedListener,
		RoomStatusUpdateListener, RoomUpdateListener,
		OnInvitationReceivedListener {

	/**
	 * These codes route results in onActivityResultWraper. RC_WAITING_ROOM is also used by
	 * dismissWaitingRoom to close that screen.
	 */
	final static int RC_SELECT_PLAYERS = 10000;
	final static int RC_INVITATION_INBOX = 10001;
	final static int RC_WAITING_ROOM = 10002;

	// room handling
	static String mIncomingInvitationId = null;
	String mRoomId = null;

	boolean mMultiplayer = false;
	ArrayList<Participant> mParticipants = null;
	// my participant ID in the currently active game
	String mMyId = null;

	// message buffer for sending messages
	byte[] mMsgBuf = new byte[2];

	// flag indicating whether we're dismissing the waiting room because the
	// game is starting
	boolean mWaitRoomDismissedFromCode = false;

	MainActivity mMain;

	IRTMDataSync iRTMobj;

	public boolean isAcceptor = false;

	private String oppenentName = "";

	public RTMManager(MainActivity main, IRTMDataSync iRTM) {
		this.mMain = main;
		this.iRTMobj = iRTM;
	}


	public void oncreateWraper() {
		mMain.setSignInMessages(mMain.getString(R.string.signing_in),
				mMain.getString(R.string.signing_out));
	}

	public void onActivityResultWraper(int requestCode, int responseCode,
			Intent intent) {

		switch (requestCode) {
		case RC_SELECT_PLAYERS:

			// The loading dialog is shown before handling, and both handlers hide it again on
			// cancel.
			mMain.showLoading("Connecting.!", "Please Wait.!");
			// we got the result from the "select players" UI -- ready to
			// create the room
			handleSelectPlayersResult(responseCode, intent);

			break;
		case RC_INVITATION_INBOX:
			// we got the result from the "select invitation" UI (invitation
			// inbox). We're
			// ready to accept the selected invitation:
			mMain.showLoading("Connecting.!", "Please Wait.!");
			handleInvitationInboxResult(responseCode, intent);
			break;
		case RC_WAITING_ROOM:
			// we got the result from the "waiting room" UI.
			if (mWaitRoomDismissedFromCode) {
				mMain.hideLoading();
				break;
			}
			if (responseCode == Activity.RESULT_OK) {
				// (start game)
				GMLogger
						.i("Starting game because user requested via waiting room UI.");

				// let other players know we're starting. broadcastStart sends only in multiplayer, so the
				// flag is set first.
				mMultiplayer = true;
				broadcastStart();

				// Only a result carrying an "invitation" parcelable marks this player as the
				// acceptor.
				Invitation inv = intent.getExtras()
						.getParcelable(GamesClient.EXTRA_INVITATION);

				if (inv != null) {
					GMLogger.i("inviter id: " + inv.getInvitationId());
					isAcceptor = true;
				}

				// start game!
				startGame(true);
			} else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
				// player indicated that they want to leave the room
				mMain.hideLoading();
				leaveRoom();
			} else if (responseCode == Activity.RESULT_CANCELED) {
				// Dialog was cancelled (user pressed back key,
				// for instance). In our game, this means
				// leaving the room too.
				mMain.hideLoading();
				leaveRoom();
			}
			break;

		}
	}

	public void onStopWrapper() {
		GMLogger.i("**** got onStop");

		// if we're in a room, leave it.
		leaveRoom();

		// stop trying to keep the screen on
		stopKeepingScreenOn();
	}

	public void leaveRoom() {
		GMLogger.i("Leaving room.");
		stopKeepingScreenOn();
		// leaveRoom is called from onStop and from waiting-room results. Nulling mRoomId makes
		// later calls skip the games client.
		if (mRoomId != null) {
			mMain.getGamesClient().leaveRoom(this, mRoomId);
			mRoomId = null;
		}
		isAcceptor = false;
	}

	// Handle the result of the "Select players UI" we launched when the user
	// clicked the
	// "Invite friends" button. We react by creating a room with those players.
	private void handleSelectPlayersResult(int response, Intent data) {
		if (response != Activity.RESULT_OK) {
			GMLogger.e("*** select players UI cancelled, " + response);
			mMain.hideLoading();
			return;
		}

		GMLogger.i("Select players UI succeeded.");

		// get the invitee list
		final ArrayList<String> invitees = data
				.getStringArrayListExtra(GamesClient.EXTRA_PLAYERS);
		GMLogger.i("Invitee count: " + invitees.size());

		// get the automatch criteria
		Bundle autoMatchCriteria = null;
		int minAutoMatchPlayers = data.getIntExtra(
				GamesClient.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = data.getIntExtra(
				GamesClient.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
		// Both extras default to 0, meaning no automatch slots were requested, so no criteria are
		// set.
		if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
			// The trailing 0 means no exclusive role bitmask.
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
					minAutoMatchPlayers, maxAutoMatchPlayers, 0);
			GMLogger.i("Automatch criteria: " + autoMatchCriteria);
		}

		// create the room
		GMLogger.i("Creating room...");
		RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
		rtmConfigBuilder.addPlayersToInvite(invitees);
		rtmConfigBuilder.setMessageReceivedListener(this);
		rtmConfigBuilder.setRoomStatusUpdateListener(this);
		if (autoMatchCriteria != null) {
			rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		}
		keepScreenOn();
		// Clears the previous opponent name before the room callbacks run updateRoom for the new
		// room.
		resetGameVars();
		mMain.getGamesClient().createRoom(rtmConfigBuilder.build());
		GMLogger.i("Room created, waiting for it to be ready...");
	}

	// Handle the result of the invitation inbox UI, where the player can pick an
	// invitation
	// to accept. We react by accepting the selected invitation, if any.
	private void handleInvitationInboxResult(int response, Intent data) {
		if (response != Activity.RESULT_OK) {
			GMLogger.e("*** invitation inbox UI cancelled, " + response);
			mMain.hideLoading();
			return;
		}

		GMLogger.i("Invitation inbox UI succeeded.");
		Invitation inv = data.getExtras().getParcelable(
				GamesClient.EXTRA_INVITATION);

		if (inv != null) {
			GMLogger.i("inviter id: " + inv.getInvitationId());
			isAcceptor = true;
		}

		// accept invitation
		acceptInviteToRoom(inv.getInvitationId());
	}

	// Accept the given invitation.
	public void acceptInviteToRoom(String invId) {
		// accept the invitation
		GMLogger.i("Accepting invitation: " + invId);
		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		roomConfigBuilder.setInvitationIdToAccept(invId)
				.setMessageReceivedListener(this)
				.setRoomStatusUpdateListener(this);
		keepScreenOn();
		resetGameVars();
		mMain.getGamesClient().joinRoom(roomConfigBuilder.build());
	}

	void resetGameVars() {
		oppenentName = "";
	}

	// Start a quick-game: automatch with 1 other player.
	public void startQuickGame() {
		mMain.showLoading("Please Wait.!",
				"Loading.!");
		// auto-match criteria to invite one random automatch opponent.
		Bundle am = RoomConfig.createAutoMatchCriteria(1, 1, 0);

		// build the room config:
		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		roomConfigBuilder.setMessageReceivedListener(this);
		roomConfigBuilder.setRoomStatusUpdateListener(this);
		roomConfigBuilder.setAutoMatchCriteria(am);

		// create room:
		keepScreenOn();
		resetGameVars();
		mMain.getGamesClient().createRoom(roomConfigBuilder.build());
	}

	public void startGame(boolean multiplayer) {
		mMultiplayer = multiplayer;
		// Sends the interim pair 'U'/87 to every joined peer. The receiver passes the second byte,
		// 87, on to its IRTMDataSync.
		broadcastScore(false, 'U', 87);
	}

	public void loadGamePlay() {
		mMain.setGamePlayScene();
		mMain
				.getmFRGamePlayView()
				.setGamePlayView(true, 7, 5, 0.04f, 0.4f, true, oppenentName);
		mMain.hideLoading();
	}

	void dismissWaitingRoom() {
		mWaitRoomDismissedFromCode = true;
		// finishActivity closes the activity started with this request code. Its result then comes
		// back through onActivityResultWraper as RC_WAITING_ROOM.
		mMain.finishActivity(RC_WAITING_ROOM);
	}

	// in multiplayer, broadcast my score to everybody else.
	public void broadcastScore(boolean finalScore, char flag, int code) {

		if (!mMultiplayer)
			return; // playing single-player mode

		// First byte in message indicates whether it's a final score or not
		mMsgBuf[0] = finalScore ? (byte) flag : (byte) 'U';

		// Second byte is the score.
		mMsgBuf[1] = (byte) code;

		GMLogger.i("start time first broad cast msg");
		// Send to every other participant.

		if (mParticipants != null) {
			for (Participant p : mParticipants) {
				if (p.getParticipantId().equals(mMyId))
					continue;
				if (p.getStatus() != Participant.STATUS_JOINED)
					continue;
				// A final message must not be lost, so it goes reliably. Interim ones may be
				// dropped or reordered.
				if (finalScore) {
					// final score notification must be sent via reliable
					// message
					mMain.getGamesClient().sendReliableRealTimeMessage(null,
							mMsgBuf, mRoomId, p.getParticipantId());
				} else {
					// it's an interim score notification, so we can use
					// unreliable
					mMain.getGamesClient().sendUnreliableRealTimeMessage(mMsgBuf,
							mRoomId, p.getParticipantId());
				}
			}
		}

	}

	public void broadcastScore(boolean finalScore, byte scoretosend) {

		if (!mMultiplayer)
			return; // playing single-player mode

		// First byte in message indicates whether it's a final score or not
		mMsgBuf[0] = (byte) (finalScore ? 70 : 85);

		// Second byte is the score.
		mMsgBuf[1] = scoretosend;

		// Send to every other participant.
		if (mParticipants != null) {
			for (Participant p : mParticipants) {
				if (p.getParticipantId().equals(mMyId))
					continue;
				if (p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if (finalScore) {
					// final score notification must be sent via reliable
					// message
					mMain.getGamesClient().sendReliableRealTimeMessage(null,
							mMsgBuf, mRoomId, p.getParticipantId());
				} else {
					// it's an interim score notification, so we can use
					// unreliable
					mMain.getGamesClient().sendUnreliableRealTimeMessage(mMsgBuf,
							mRoomId, p.getParticipantId());
				}
			}
		}

	}

	// Broadcast a message indicating that we're starting to play.
	void broadcastStart() {
		if (!mMultiplayer)
			return; // playing single-player mode

		mMsgBuf[0] = 'S';
		mMsgBuf[1] = 0;

		for (Participant p : mParticipants) {
			if (p.getParticipantId().equals(mMyId))
				continue;
			if (p.getStatus() != Participant.STATUS_JOINED)
				continue;
			mMain.getGamesClient().sendReliableRealTimeMessage(null, mMsgBuf,
					mRoomId, p.getParticipantId());
		}
	}

	public void keepScreenOn() {

		// Window flags are changed on the UI thread.
		mMain.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMain.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}

	public void stopKeepingScreenOn() {
		mMain.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Only the latest invitation is kept. The field is static, so every instance shares it.
		mIncomingInvitationId = invitation.getInvitationId();
		showPopUp(invitation.getInviter().getDisplayName());

	}

	/**
	 * These are static, so each addPopUp call replaces the sprites used by every instance.
	 */
	private static Sprite popUpBg;
	private static AnimatedSprite closePopBtn, acceptBtn;
	float popupPosition = 0f;

	public void addPopUp() {

		popUpBg = new Sprite(0, 0,
				mMain.getmFRtextureManager().mBGNotificationPanelTR,
				mMain.getVertexBufferObjectManager());
		popUpBg.setPosition(
				(mMain.getEngineManager()
						.getAbsoluteWidth() / 2)
						- popUpBg.getWidth() / 2, 0);

		closePopBtn = new AnimatedSprite(
				0,
				0,
				mMain.getmFRtextureManager().mBGCrossButtonAniTR,
				mMain.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down shows frame 1 as the pressed look and up restores frame 0. While the popup
				// is hidden, false is returned so the invisible button does not consume touches.
				if (pSceneTouchEvent.isActionUp()) {

					if (popUpBg.isVisible()) {
						dismissPOPup();
						stopAnimation(0);
					} else {
						return false;
					}

				} else if (pSceneTouchEvent.isActionDown()) {
					stopAnimation(1);
				} else {
					return false;
				}

				return true;

			}

		};
		closePopBtn.stopAnimation(0);
		// The +15 lets the close button stick out 15 px past the panel's right edge.
		closePopBtn.setPosition(popUpBg.getWidth()
				- closePopBtn.getWidth() + 15, 0);

		popUpBg.attachChild(closePopBtn);

		acceptBtn = new AnimatedSprite(
				0,
				0,
				mMain.getmFRtextureManager().mBGacceptButtonAniTR,
				mMain.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (popUpBg.isVisible()) {
						if (mIncomingInvitationId != null) {
							// The id is cleared after accepting so a second tap only dismisses the
							// popup.
							acceptInviteToRoom(mIncomingInvitationId);
							mIncomingInvitationId = null;
							dismissPOPup();
							// Loading UI is shown via runOnUiThread because this runs inside an
							// engine touch callback.
							mMain.runOnUiThread(
									new Runnable() {

										@Override
										public void run() {
											mMain
													.showLoading(
															"Launching.!",
															"Please Wait.!");

										}
									});
						} else {
							dismissPOPup();
						}
						stopAnimation(0);
					} else {
						return false;
					}

				} else if (pSceneTouchEvent.isActionDown()) {
					stopAnimation(1);
				} else {
					return false;
				}

				return true;

			}

		};
		acceptBtn.stopAnimation(0);
		acceptBtn.setScale(0.9f);

		acceptBtn.setPosition(popUpBg.getWidth()
				- acceptBtn.getWidth() - 12, popUpBg.getHeight() * 0.7f);

		Text usertext = new Text(0, 0, mMain
				.getFontGameManager().mFont, "InVitation         ",
				mMain.getVertexBufferObjectManager());
		usertext.setScale(0.7f);
		usertext.setPosition(popUpBg.getWidth() / 2 - usertext.getWidth() / 2,
				popUpBg.getHeight() * 0.2f);

		popUpBg.attachChild(usertext);
		popUpBg.attachChild(acceptBtn);

		popUpBg.setVisible(false);
		// Remembers the panel's resting Y so showPopUp can slide it back down to it.
		popupPosition = popUpBg.getY();
		mMain.getEngine().getScene()
				.attachChild(popUpBg);

		mMain.getEngine().getScene()
				.registerTouchArea(acceptBtn);
		mMain.getEngine().getScene()
				.registerTouchArea(closePopBtn);
	}

	public void showPopUp(String name) {

		GMUtil.vibratePhone(mMain, 500);
		if (popUpBg != null) {
			ParallelEntityModifier modi = new ParallelEntityModifier(
					new MoveModifier(1, popUpBg.getX(), popUpBg.getX(),
							popUpBg.getY() - 400, popupPosition,
							EaseBounceIn.getInstance())) {

				@Override
				protected void onModifierStarted(IEntity pItem) {
					popUpBg.setVisible(true);
					super.onModifierStarted(pItem);
				}

			};
			popUpBg.registerEntityModifier(modi);
			// Unregisters itself when finished, so repeated invitations do not pile up modifiers.
			modi.setAutoUnregisterWhenFinished(true);
			try {
				((Text) popUpBg.getChildByIndex(1)).setText(GMUtil
						.getTrimedString(name, 15));
			} catch (Exception e) {
			}

		}

	}

	public void unregisterpopupTouch() {
		try {
			if (acceptBtn != null) {
				mMain.getEngine().getScene()
						.unregisterTouchArea(acceptBtn);
				mMain.getEngine().getScene()
						.unregisterTouchArea(closePopBtn);
			}
		} catch (Exception e) {
		}
	}
	public void dismissPOPup() {
		if(popUpBg!=null)
		popUpBg.setVisible(false);
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
		GMLogger.i("onJoinedRoom(" + statusCode + ", " + room + ")");
		if (statusCode != GamesClient.STATUS_OK) {
			GMLogger.e("*** Error: onRoomConnected, status " + statusCode);
			showGameError();
			return;
		}

		// show the waiting room UI
		showWaitingRoom(room);
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		// we have left the room
		GMLogger.i("onLeftRoom, code " + statusCode);
		// Leaving by any path clears the acceptor role for the next game.
		isAcceptor=false;
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		GMLogger.i("onRoomConnected(" + statusCode + ", " + room + ")");
		if (statusCode != GamesClient.STATUS_OK) {
			GMLogger.e("*** Error: onRoomConnected, status " + statusCode);
			showGameError();
			return;
		}
		updateRoom(room);
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		GMLogger.i("onRoomCreated(" + statusCode + ", " + room + ")");
		if (statusCode != GamesClient.STATUS_OK) {
			GMLogger.e("*** Error: onRoomCreated, status " + statusCode);
			showGameError();
			return;
		}
		mRoomId = room.getRoomId();

		// show the waiting room UI
		showWaitingRoom(room);
	}

	// Show the waiting room UI to track the progress of other players as they
	// enter the
	// room and get connected.
	void showWaitingRoom(Room room) {
		// Passed as the minimum participant count for the waiting room, which covers this player
		// plus one opponent.
		final int MIN_PLAYERS = 2;
		Intent i = mMain.getGamesClient()
				.getRealTimeWaitingRoomIntent(room,
						MIN_PLAYERS);

		// show waiting room UI
		mWaitRoomDismissedFromCode = false;
		mMain.startActivityForResult(i, RC_WAITING_ROOM);
	}

	@Override
	public void onConnectedToRoom(Room room) {
		GMLogger.i("onConnectedToRoom.");

		// get room ID, participants and my ID:
		mRoomId = room.getRoomId();
		mParticipants = room.getParticipants();
		// Until this runs, mMyId is null, so no participant is skipped as "self".
		mMyId = room.getParticipantId(mMain.getGamesClient().getCurrentPlayerId());

		// print out the room and my ID (for debug purposes)
		GMLogger.i("Room ID: " + mRoomId);
		GMLogger.i("My ID " + mMyId);
		GMLogger.i("<< CONNECTED TO ROOM>>");
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		// forget the room and close the game
		mRoomId = null;
		// A lost connection closes the game screen as well as showing the error.
		showGameError();
		mMain.getmFRGamePlayView().closeGame();
	}

	// Show error message about game being cancelled.
	void showGameError() {
		mMain.showAlert(mMain.getString(R.string.error), mMain.getString(R.string.game_problem));
		mMain.hideLoading();
	}

	@Override
	public void onPeerDeclined(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerJoined(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerLeft(Room room, List<String> peersWhoLeft) {
		updateRoom(room);
	}

	@Override
	public void onPeersConnected(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onRoomAutoMatching(Room room) {
		updateRoom(room);
	}

	@Override
	public void onRoomConnecting(Room room) {
		updateRoom(room);
	}

	// Refresh the participant list and remember the joined opponent's name.
	void updateRoom(Room room) {
		mParticipants = room.getParticipants();
		for (Participant p : mParticipants) {
			if (p.getParticipantId().equals(mMyId))
				continue;
			if (p.getStatus() != Participant.STATUS_JOINED)
				continue;

			// Ends with the last joined participant other than this player. With one opponent,
			// that is the opponent.
			oppenentName = p.getDisplayName();

		}
	}

	/*
	 * COMMUNICATIONS SECTION. Methods that implement the game's network
	 * protocol.
	 */

	// Called when we receive a real-time message from the network.
	// Messages in our game are made up of 2 bytes: the first one is 'F', 'U',
	// 'R' or 'A' for a score message, the second byte is the score.
	// There is also the
	// 'S' message, which indicates that the game should start.
	int existingScore = 0;
	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {
		byte[] buf = rtm.getMessageData();
		// Messages shorter than two bytes are ignored, since both bytes are read below.
		if (buf == null || buf.length < 2) {
			return;
		}
		rtm.getSenderParticipantId();
		GMLogger.i("Message received: " + (char) buf[0] + "/" + buf[1]);
		if (buf[0] == 'F' || buf[0] == 'U' || buf[0]=='R' || buf[0] == 'A') {
			// score update.
			int thisScore = buf[1];

			// Every score kind is forwarded first. An 'F' is then followed by a second call with
			// 98, in that order.
			iRTMobj.IRTMmessageRecevied((byte) thisScore);
			// Keeps the highest value seen. The byte is signed, so values that wrapped negative
			// never raise it.
			if (thisScore > existingScore) {
				existingScore = thisScore;
			}
			
			if (buf[0] == 'F') {
				iRTMobj.IRTMmessageRecevied((byte) Constants.FINAL_SCORE_CODE);
			}

		} else if (buf[0] == 'S') {
			// A player who receives 'S' did not start the game, so they are marked as the
			// acceptor.
			isAcceptor = true;
			// someone else started the game
			GMLogger.i("Starting game because we got a start message.");

			// dismiss waiting room if it's up
			dismissWaitingRoom();
			// start game
			startGame(true);
		}
	}

	boolean verifyPlaceholderIdsReplaced() {
		// Check that the sample package and placeholder IDs have been
		// replaced.
		final String SAMPLE_PKG = "com.google.example.";

		// Sign-in is refused while the package still uses the sample prefix or app_id equals
		// "ReplaceMe" in any case.
		if (mMain.getPackageName().startsWith(SAMPLE_PKG)) {
			return false;
		}

		final int[] PLACEHOLDER_STRING_IDS = { R.string.app_id
		};

		for (int i : PLACEHOLDER_STRING_IDS) {
			if (mMain.getString(i).equalsIgnoreCase("ReplaceMe")) {
				return false;
			}
		}

		return true;
	}

	public void signIn() {
		if (!verifyPlaceholderIdsReplaced()) {
			mMain.showAlert("Error", "Sample not set up correctly. Please see README.");
			return;
		}
		mMain.beginUserInitiatedSignIn();
	}

	public void signOut() {
		mMain.signOut();
	}

	public void invitePlayer() {
		// Exactly one opponent must be picked, with a minimum and maximum of 1.
		Intent intent = mMain.getGamesClient().getSelectPlayersIntent(1, 1);
		mMain.startActivityForResult(intent, RC_SELECT_PLAYERS);
	}

	public void checkInBox() {
		Intent intent = mMain.getGamesClient().getInvitationInboxIntent();
		mMain.startActivityForResult(intent, RC_INVITATION_INBOX);
	}

	public boolean isMyTurn() {
		String id = "";
		// Turn order comes from comparing participant IDs as strings: the player whose ID sorts
		// lower moves first. Both peers compute the same order, so in a two-player room exactly
		// one sees true. For example, "p_1" against "p_2" gives a negative result, so "p_1"
		// starts. If several others are listed, the last non-self ID in the list is the one
		// compared.
		for (int i = 0; i < mParticipants.size(); i++) {
			if (!mParticipants.get(i).getParticipantId().equals(mMyId)) {
				id = mParticipants.get(i).getParticipantId();
			}
		}

		boolean returnValue = true;
		try {
			returnValue = mMyId.compareTo(id) < 0;
		} catch (Exception e) {
			// A null mMyId (before onConnectedToRoom) makes compareTo throw, so this falls through
			// and returns true.
			GMLogger.e(e+" myid is null");
		}
		return returnValue;
	}

}
