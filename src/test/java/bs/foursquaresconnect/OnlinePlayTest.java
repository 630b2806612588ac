package bs.foursquaresconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;

import gs.subwayfourinarow.views.FRGamePlayView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Online play as users run it (sign-in, the leaderboard, matches and invitations, and the interstitial): each player
 * is a MainActivity, as on a device of its own, signed in to the games-services stand-in, which names players
 * "Player N" and numbers participants in the order they enter a room. Its screens are answered as the platform
 * answers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.QUALIFIERS)
public class OnlinePlayTest {

	// Camera coordinates: the main menu's Leader Board and Online, the online menu's three buttons, the invitation
	// pop-up's Accept and close, the result dialog's Re-Match.
	private static final float[] LEADER_BOARD = { 55, 30 }, ONLINE = { 367, 230 }, RANDOM = { 320, 86 },
			FRIENDS = { 320, 165 }, INBOX = { 320, 245 }, ACCEPT = { 298, 110 }, CLOSE = { 355, 20 }, REMATCH = { 236, 174 };

	@Test
	public void leaderBoardSignsInThenOpensTheLeaderboard() throws Exception {
		Player a = new Player();
		assertFalse(a.main().isSignedIn());
		a.tap(LEADER_BOARD);
		assertTrue(a.main().isSignedIn());
		assertNull(shadowOf(a.main()).getNextStartedActivityForResult());
		a.tap(LEADER_BOARD);
		IntentForResult board = a.next("VIEW_LEADERBOARD");
		assertEquals("four_in_a_row_wins", board.intent.getStringExtra("leaderboard_id"));
	}

	@Test
	public void randomPlayerMatchPlaysWinsRematchesAndLeaves() throws Exception {
		Player a = new Player(), b = new Player();
		a.tap(LEADER_BOARD);
		a.tap(ONLINE);
		b.tap(ONLINE);
		b.tap(RANDOM); // signs in
		assertTrue(b.main().isSignedIn());
		b.tap(RANDOM); // b opens a room first, so its participant id sorts first
		IntentForResult roomB = b.next("SHOW_WAITING_ROOM");
		a.tap(RANDOM);
		IntentForResult roomA = a.next("SHOW_WAITING_ROOM");
		assertEquals(roomB.intent.getStringExtra("room_id"), roomA.intent.getStringExtra("room_id"));
		// a starts from its waiting room: its start message closes b's and starts b, whose game loads first.
		onDevice(b);
		shadowOf(a.main()).receiveResult(roomA.intent, Activity.RESULT_OK, new Intent().putExtras(roomA.intent));
		for (int i = 0; i < 10 && !b.shows("boardbig.png"); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		onDevice(a);
		a.screen.waitSeconds(0.5f);
		b.answer(roomB, Activity.RESULT_CANCELED, null, a); // the platform's answer for a waiting room closed by code
		assertFalse(a.loading() || b.loading());
		assertTrue(b.shows("Text \"Your Turn\""));
		assertTrue(a.shows("Text \"Player 2's Turn\""));

		b.drop(0, a);
		assertEquals(1, a.balls());
		assertTrue(a.shows("Rectangle (71,63) 43x235 alpha 0.3\n      Sprite yellowball.png"));
		b.drop(3, a); // not b's turn: nothing drops
		assertEquals(2, a.balls() + b.balls());
		for (int i = 0; i < 3; i++) {
			a.drop(1, b);
			b.drop(0, a);
		}
		assertTrue(b.shows("Text \"You Won.!\""));
		assertTrue(a.shows("Text \"Re-Match\"") && b.shows("Text \"Re-Match\""));

		onDevice(a);
		b.tap(REMATCH);
		assertTrue(b.loading());
		assertTrue(a.shows("Text \"Player 2\\n Want a Re-Match\""));
		onDevice(b);
		a.tap(REMATCH);
		assertFalse(b.loading());
		assertEquals(0, a.balls() + b.balls());
		a.drop(2, b); // the loser opens the rematch
		assertEquals(1, b.balls());
		for (int i = 0; i < 2; i++) {
			b.drop(2, a);
			a.drop(2, b);
		}
		b.drop(2, a); // full: b keeps the turn and nothing is sent
		b.drop(3, a);
		assertEquals(6, a.balls());
		assertEquals(6, b.balls());

		onDevice(b);
		b.screen.back();
		b.screen.press("Yes");
		b.screen.waitSeconds(1);
		assertTrue(b.shows("Text \"Leader \\n Board\""));
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing() && !(interstitial instanceof AlertDialog));
		interstitial.dismiss();
		assertEquals(Participant.STATUS_LEFT, a.participant(b).getStatus());
		b.tap(LEADER_BOARD);
		assertEquals(Arrays.asList("Player 2: 1"), b.next("VIEW_LEADERBOARD").intent.getStringArrayListExtra("scores"));
	}

	@Test
	public void invitationIsAcceptedFromThePopUpAndFromTheInbox() throws Exception {
		Player p = new Player(), q = new Player(); // q's menu comes last and holds the pop-up
		p.tap(LEADER_BOARD);
		q.tap(LEADER_BOARD);
		p.tap(ONLINE);
		IntentForResult roomP = p.invite(q);
		q.screen.waitSeconds(0.3f);
		assertTrue(q.shows("Sprite panel_notification.png (120,-"));
		q.screen.waitSeconds(1);
		assertTrue(q.shows("Sprite panel_notification.png (120,0)"));
		assertTrue(q.shows("Text \"Player 1\""));
		q.tap(ACCEPT);
		assertFalse(q.shows("panel_notification"));
		IntentForResult roomQ = q.next("SHOW_WAITING_ROOM");
		assertEquals(roomP.intent.getStringExtra("room_id"), roomQ.intent.getStringExtra("room_id"));
		assertNotNull(roomQ.intent.getParcelableExtra(GamesClient.EXTRA_INVITATION));
		p.answer(roomP, Activity.RESULT_CANCELED, null, p);
		q.answer(roomQ, Activity.RESULT_CANCELED, null, q);

		roomP = p.invite(q);
		q.screen.waitSeconds(1.5f);
		q.tap(CLOSE);
		assertFalse(q.shows("panel_notification"));
		q.tap(ONLINE);
		q.tap(INBOX);
		IntentForResult inbox = q.next("SHOW_INVITATIONS");
		ArrayList<Invitation> invitations = inbox.intent.getParcelableArrayListExtra("invitations");
		assertEquals(1, invitations.size());
		q.answer(inbox, Activity.RESULT_OK, new Intent().putExtra(GamesClient.EXTRA_INVITATION, invitations.get(0)), q);
		roomQ = q.next("SHOW_WAITING_ROOM");
		assertEquals(roomP.intent.getStringExtra("room_id"), roomQ.intent.getStringExtra("room_id"));
	}

	@Test
	public void leavingTheOnlineScreensHidesTheLoadingAndLeavesTheRoom() throws Exception {
		Player a = new Player(), b = new Player();
		a.tap(LEADER_BOARD);
		a.tap(ONLINE);
		a.tap(FRIENDS);
		a.answer(a.next("SELECT_PLAYERS"), Activity.RESULT_CANCELED, null, a);
		assertFalse(a.loading());
		a.tap(INBOX);
		a.answer(a.next("SHOW_INVITATIONS"), Activity.RESULT_CANCELED, null, a);
		assertFalse(a.loading());
		a.tap(RANDOM);
		assertTrue(a.loading());
		IntentForResult back = a.next("SHOW_WAITING_ROOM");
		a.answer(back, Activity.RESULT_CANCELED, null, a); // Back
		assertFalse(a.loading());
		a.tap(RANDOM);
		IntentForResult leave = a.next("SHOW_WAITING_ROOM");
		a.answer(leave, GamesActivityResultCodes.RESULT_LEFT_ROOM, null, a); // Leave Room
		assertFalse(a.loading());
		assertTrue(a.shows("Text \"Play Online\""));
		b.tap(ONLINE);
		b.tap(RANDOM);
		b.tap(RANDOM); // matched into neither room a left
		String room = b.next("SHOW_WAITING_ROOM").intent.getStringExtra("room_id");
		assertNotEquals(back.intent.getStringExtra("room_id"), room);
		assertNotEquals(leave.intent.getStringExtra("room_id"), room);
	}

	/** The callbacks that arrive next run on this player's device (see Player.board). */
	private static void onDevice(Player p) {
		MainActivity.mFRGamePlayView = p.board;
	}

	/** One player's device: a MainActivity past its splash and intro. */
	private static class Player {
		final Screen screen;
		/** MainActivity keeps the board in a static field, one a process: the test puts back the board of the device that runs next. */
		final FRGamePlayView board;

		Player() throws Exception {
			screen = Screen.start(MainActivity.class);
			board = MainActivity.mFRGamePlayView;
			screen.waitSeconds(5);
		}

		MainActivity main() {
			return (MainActivity) screen.activity;
		}

		void tap(float[] at) {
			screen.tap(at[0], at[1]);
			screen.waitSeconds(0.3f);
		}

		void drop(int column, Player other) {
			onDevice(other);
			tap(new float[] { 92 + 49 * column, 180 });
			screen.waitSeconds(0.6f);
		}

		IntentForResult next(String screenName) {
			IntentForResult started = shadowOf(main()).getNextStartedActivityForResult();
			assertEquals("com.google.android.gms.games." + screenName, started.intent.getAction());
			return started;
		}

		void answer(IntentForResult started, int result, Intent data, Player receiver) {
			onDevice(receiver);
			shadowOf(main()).receiveResult(started.intent, result, data);
			screen.waitSeconds(0.5f);
		}

		IntentForResult invite(Player friend) {
			tap(FRIENDS);
			IntentForResult select = next("SELECT_PLAYERS");
			ArrayList<String> ids = select.intent.getStringArrayListExtra(GamesClient.EXTRA_PLAYERS);
			assertEquals(Arrays.asList(friend.main().getGamesClient().getCurrentPlayerId()), ids);
			answer(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra(GamesClient.EXTRA_PLAYERS, ids), friend);
			return next("SHOW_WAITING_ROOM");
		}

		boolean loading() {
			return main().loadingDialog != null && main().loadingDialog.isShowing();
		}

		boolean shows(String what) {
			return screen.describe().contains(what);
		}

		int balls() {
			return screen.describe().split("ball\\.png \\(", -1).length - 1;
		}

		/** The other player as this player's room lists it. */
		@SuppressWarnings("unchecked")
		Participant participant(Player other) throws Exception {
			Field field = main().mRTMmanager.getClass().getDeclaredField("mParticipants");
			field.setAccessible(true);
			String id = other.main().getGamesClient().getCurrentPlayerId();
			for (Participant participant : (List<Participant>) field.get(main().mRTMmanager)) {
				if (participant.getPlayerId().equals(id))
					return participant;
			}
			return null;
		}
	}
}
