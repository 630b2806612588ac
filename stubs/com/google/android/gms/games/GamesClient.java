// Stand-in for Google Play games services' GamesClient: sign-in, two-player real-time rooms (auto-match
// and invitations), messages and leaderboards between the players of this process; no server, no real UI.
package com.google.android.gms.games;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeReliableMessageSentListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One player ("player_N", shown as "Player N"). The players, rooms, invitations and scores live in
 * static state that belongs to the running application (a new Application starts it empty). Every
 * listener call is posted to the main thread. A room holds two players; once the second is in, each
 * player in turn gets onPeerJoined (the one already there), onPeersConnected, onConnectedToRoom, then
 * onRoomConnected. The screens are intents whose actions, "com.google.android.gms.games." followed by
 * the names below, carry: SHOW_WAITING_ROOM "room_id", "min_participants" and, for a player who joined
 * through an invitation, EXTRA_INVITATION; SELECT_PLAYERS EXTRA_PLAYERS and "player_names" of the other
 * signed-in players, "min_players", "max_players"; SHOW_INVITATIONS "invitations", the player's pending
 * Invitations; VIEW_LEADERBOARD "leaderboard_id" and "scores" ("Player N: best", highest first).
 */
public class GamesClient {

	public static final int STATUS_OK = 0;
	/** Status of joining an invitation whose room is gone. */
	private static final int STATUS_ROOM_GONE = 1;

	public static final String EXTRA_PLAYERS = "players";
	public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
	public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";
	public static final String EXTRA_INVITATION = "invitation";

	private static final String ACTION_WAITING_ROOM = "com.google.android.gms.games.SHOW_WAITING_ROOM";
	private static final String ACTION_SELECT_PLAYERS = "com.google.android.gms.games.SELECT_PLAYERS";
	private static final String ACTION_INVITATION_INBOX = "com.google.android.gms.games.SHOW_INVITATIONS";
	private static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";

	private static Application sApplication;
	private static int sPlayerCount;
	private static int sIdCount;
	private static final List<GamesClient> sSignedIn = new ArrayList<GamesClient>();
	private static final List<ServerRoom> sRooms = new ArrayList<ServerRoom>();
	private static final List<Invite> sInvites = new ArrayList<Invite>();
	/** Best score by display name, per leaderboard id. */
	private static final Map<String, Map<String, Long>> sScores = new HashMap<String, Map<String, Long>>();

	private final String mPlayerId;
	private final String mDisplayName;
	private String mSignInInvitationId;
	private OnInvitationReceivedListener mInvitationListener;

	public GamesClient(Activity activity) {
		if (activity.getApplication() != sApplication) {
			sApplication = activity.getApplication();
			sPlayerCount = 0;
			sIdCount = 0;
			sSignedIn.clear();
			sRooms.clear();
			sInvites.clear();
			sScores.clear();
		}
		sPlayerCount++;
		mPlayerId = "player_" + sPlayerCount;
		mDisplayName = "Player " + sPlayerCount;
	}

	/** Signs the player in at once, noting an invitation already waiting for it. */
	public void connect() {
		// Sign-in happens here at once with no connection callback, unlike the real client, which
		// connects to Google Play services asynchronously and reports success or failure to its
		// listeners.
		if (!sSignedIn.contains(this))
			sSignedIn.add(this);
		ArrayList<Invitation> pending = pendingInvitations();
		mSignInInvitationId = pending.isEmpty() ? null : pending.get(0).getInvitationId();
	}

	public boolean isConnected() {
		return sSignedIn.contains(this);
	}

	public void signOut() {
		sSignedIn.remove(this);
	}

	public String getPendingInvitationId() {
		return mSignInInvitationId;
	}

	public String getCurrentPlayerId() {
		return mPlayerId;
	}

	public void registerInvitationListener(OnInvitationReceivedListener listener) {
		mInvitationListener = listener;
	}

	/** Joins another player's room waiting for auto-match, else opens a room; then invites the invitees. */
	public void createRoom(RoomConfig config) {
		boolean autoMatch = config.getAutoMatchCriteria() != null;
		ServerRoom room = null;
		for (ServerRoom r : sRooms) {
			// Any one-member auto-match room opened by another player is taken, whatever the
			// criteria's player counts say; the real service matches players by those counts and
			// by the exclusive bit mask.
			if (room == null && autoMatch && r.autoMatch && r.members.size() == 1
					&& r.members.get(0).client != this)
				room = r;
		}
		if (room == null) {
			room = new ServerRoom("room_" + (++sIdCount), autoMatch);
			sRooms.add(room);
		}
		Member me = new Member(this, config, null);
		enter(room, me, true);
		for (String inviteeId : config.getInvitedPlayerIds()) {
			final Invitation invitation = new Invitation("inv_" + (++sIdCount), me.participant());
			sInvites.add(new Invite(inviteeId, invitation, room));
			for (GamesClient c : sSignedIn) {
				final OnInvitationReceivedListener listener = c.mInvitationListener;
				if (c.mPlayerId.equals(inviteeId) && listener != null) {
					post(new Runnable() {
						@Override
						public void run() {
							listener.onInvitationReceived(invitation);
						}
					});
				}
			}
		}
	}

	/** Accepts the config's invitation and enters its room. */
	public void joinRoom(RoomConfig config) {
		Invite invite = null;
		for (Invite i : sInvites) {
			if (i.invitation.getInvitationId().equals(config.getInvitationId()))
				invite = i;
		}
		if (invite == null) {
			final RoomUpdateListener listener = config.getRoomUpdateListener();
			post(new Runnable() {
				@Override
				public void run() {
					listener.onJoinedRoom(STATUS_ROOM_GONE, null);
				}
			});
			return;
		}
		sInvites.remove(invite);
		enter(invite.room, new Member(this, config, invite.invitation), false);
	}

	private void enter(ServerRoom room, final Member me, final boolean created) {
		room.members.add(me);
		final Room snapshot = room.snapshot();
		post(new Runnable() {
			@Override
			public void run() {
				if (created)
					me.config.getRoomUpdateListener().onRoomCreated(STATUS_OK, snapshot);
				else
					me.config.getRoomUpdateListener().onJoinedRoom(STATUS_OK, snapshot);
			}
		});
		if (room.members.size() < 2)
			return;
		for (final Member m : room.members) {
			final List<String> others = new ArrayList<String>();
			for (Member o : room.members) {
				if (o != m)
					others.add(o.participantId);
			}
			post(new Runnable() {
				@Override
				public void run() {
					RoomStatusUpdateListener status = m.config.getRoomStatusUpdateListener();
					if (status != null) {
						if (m != me)
							status.onPeerJoined(snapshot, Collections.singletonList(me.participantId));
						status.onPeersConnected(snapshot, others);
						status.onConnectedToRoom(snapshot);
					}
					m.config.getRoomUpdateListener().onRoomConnected(STATUS_OK, snapshot);
				}
			});
		}
	}

	/** The leaver gets onLeftRoom; the players still in get onPeerLeft. A room left by all is closed. */
	public void leaveRoom(final RoomUpdateListener listener, final String roomId) {
		ServerRoom room = findRoom(roomId);
		final Member me = room == null ? null : room.member(this);
		if (me != null && me.joined) {
			me.joined = false;
			final Room snapshot = room.snapshot();
			boolean anyoneIn = false;
			for (Member m : room.members) {
				final RoomStatusUpdateListener status = m.config.getRoomStatusUpdateListener();
				if (!m.joined)
					continue;
				anyoneIn = true;
				if (status != null) {
					post(new Runnable() {
						@Override
						public void run() {
							status.onPeerLeft(snapshot, Collections.singletonList(me.participantId));
						}
					});
				}
			}
			if (!anyoneIn) {
				sRooms.remove(room);
				for (Invite i : new ArrayList<Invite>(sInvites)) {
					if (i.room == room)
						sInvites.remove(i);
				}
			}
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onLeftRoom(STATUS_OK, roomId);
			}
		});
	}

	/** Reliable and unreliable messages alike arrive, in order; no sent report is given. */
	public void sendReliableRealTimeMessage(RealTimeReliableMessageSentListener callback, byte[] messageData,
			String roomId, String recipientParticipantId) {
		// The callback is ignored and nothing is returned, unlike the real client, which returns a
		// token for each reliable message and reports its delivery to the callback.
		deliver(messageData, roomId, recipientParticipantId);
	}

	public void sendUnreliableRealTimeMessage(byte[] messageData, String roomId, String recipientParticipantId) {
		// Unreliable messages here are never dropped or reordered, unlike on the real service,
		// where they may be.
		deliver(messageData, roomId, recipientParticipantId);
	}

	private void deliver(byte[] data, String roomId, String recipientParticipantId) {
		ServerRoom room = findRoom(roomId);
		Member me = room == null ? null : room.member(this);
		if (me == null || !me.joined)
			return;
		for (Member m : room.members) {
			if (m.joined && m.participantId.equals(recipientParticipantId)) {
				final RealTimeMessageReceivedListener listener = m.config.getMessageReceivedListener();
				final RealTimeMessage message = new RealTimeMessage(me.participantId, data.clone());
				post(new Runnable() {
					@Override
					public void run() {
						listener.onRealTimeMessageReceived(message);
					}
				});
			}
		}
	}

	public Intent getRealTimeWaitingRoomIntent(Room room, int minParticipantsToStart) {
		Intent intent = new Intent(ACTION_WAITING_ROOM).putExtra("room_id", room.getRoomId())
				.putExtra("min_participants", minParticipantsToStart);
		ServerRoom r = findRoom(room.getRoomId());
		Member me = r == null ? null : r.member(this);
		if (me != null && me.invitation != null)
			intent.putExtra(EXTRA_INVITATION, me.invitation);
		return intent;
	}

	public Intent getSelectPlayersIntent(int minPlayers, int maxPlayers) {
		ArrayList<String> ids = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();
		for (GamesClient c : sSignedIn) {
			if (c != this) {
				ids.add(c.mPlayerId);
				names.add(c.mDisplayName);
			}
		}
		return new Intent(ACTION_SELECT_PLAYERS).putStringArrayListExtra(EXTRA_PLAYERS, ids)
				.putStringArrayListExtra("player_names", names).putExtra("min_players", minPlayers)
				.putExtra("max_players", maxPlayers);
	}

	public Intent getInvitationInboxIntent() {
		return new Intent(ACTION_INVITATION_INBOX).putParcelableArrayListExtra("invitations", pendingInvitations());
	}

	/** Keeps the player's best score on the leaderboard. */
	public void submitScore(String leaderboardId, long score) {
		// Higher always counts as better here, while a real leaderboard can be set to rank lower
		// scores first; scores are kept only in this process's memory, keyed by display name.
		Map<String, Long> board = sScores.get(leaderboardId);
		if (board == null) {
			board = new LinkedHashMap<String, Long>();
			sScores.put(leaderboardId, board);
		}
		Long best = board.get(mDisplayName);
		if (best == null || score > best)
			board.put(mDisplayName, score);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>();
		if (sScores.containsKey(leaderboardId))
			entries.addAll(sScores.get(leaderboardId).entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Long>>() {
			@Override
			public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
				return b.getValue().compareTo(a.getValue());
			}
		});
		ArrayList<String> scores = new ArrayList<String>();
		for (Map.Entry<String, Long> e : entries)
			scores.add(e.getKey() + ": " + e.getValue());
		return new Intent(ACTION_LEADERBOARD).putExtra("leaderboard_id", leaderboardId)
				.putStringArrayListExtra("scores", scores);
	}

	private ArrayList<Invitation> pendingInvitations() {
		ArrayList<Invitation> pending = new ArrayList<Invitation>();
		for (Invite i : sInvites) {
			if (i.inviteeId.equals(mPlayerId))
				pending.add(i.invitation);
		}
		return pending;
	}

	private static ServerRoom findRoom(String roomId) {
		for (ServerRoom r : sRooms) {
			if (r.id.equals(roomId))
				return r;
		}
		return null;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	private static class ServerRoom {
		final String id;
		final boolean autoMatch;
		final List<Member> members = new ArrayList<Member>();

		ServerRoom(String id, boolean autoMatch) {
			this.id = id;
			this.autoMatch = autoMatch;
		}

		Member member(GamesClient client) {
			for (Member m : members) {
				if (m.client == client)
					return m;
			}
			return null;
		}

		Room snapshot() {
			ArrayList<Participant> participants = new ArrayList<Participant>();
			for (Member m : members)
				participants.add(m.participant());
			return new Room(id, participants);
		}
	}

	/** A player in a room, with the config it entered with and the invitation it accepted, if any. */
	private static class Member {
		final GamesClient client;
		final RoomConfig config;
		final Invitation invitation;
		final String participantId = "p_" + (++sIdCount);
		boolean joined = true;

		Member(GamesClient client, RoomConfig config, Invitation invitation) {
			this.client = client;
			this.config = config;
			this.invitation = invitation;
		}

		Participant participant() {
			return new Participant(participantId, client.mPlayerId, client.mDisplayName,
					joined ? Participant.STATUS_JOINED : Participant.STATUS_LEFT);
		}
	}

	private static class Invite {
		final String inviteeId;
		final Invitation invitation;
		final ServerRoom room;

		Invite(String inviteeId, Invitation invitation, ServerRoom room) {
			this.inviteeId = inviteeId;
			this.invitation = invitation;
			this.room = room;
		}
	}
}
