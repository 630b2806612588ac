// Stand-in for Google Play games services' RoomConfig and its Builder: what GamesClient.createRoom and
// joinRoom need (listeners, invitees, auto-match criteria or the invitation to accept).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;

public class RoomConfig {

	private final Builder mBuilder;

	private RoomConfig(Builder builder) {
		mBuilder = builder;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	/** Criteria to fill a room with automatically matched players (the bit mask is not used). */
	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
			long exclusiveBitMask) {
		// The real games services match two players only when their masks give zero when ANDed
		// together; here any two auto-match players can meet.
		Bundle criteria = new Bundle();
		criteria.putInt(GamesClient.EXTRA_MIN_AUTOMATCH_PLAYERS, minAutoMatchPlayers);
		criteria.putInt(GamesClient.EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
		return criteria;
	}

	public RoomUpdateListener getRoomUpdateListener() {
		return mBuilder.mRoomUpdateListener;
	}

	public RealTimeMessageReceivedListener getMessageReceivedListener() {
		return mBuilder.mMessageReceivedListener;
	}

	public RoomStatusUpdateListener getRoomStatusUpdateListener() {
		return mBuilder.mRoomStatusUpdateListener;
	}

	public ArrayList<String> getInvitedPlayerIds() {
		return mBuilder.mInvitedPlayerIds;
	}

	public Bundle getAutoMatchCriteria() {
		return mBuilder.mAutoMatchCriteria;
	}

	public String getInvitationId() {
		return mBuilder.mInvitationId;
	}

	public static final class Builder {

		private final RoomUpdateListener mRoomUpdateListener;
		private RealTimeMessageReceivedListener mMessageReceivedListener;
		private RoomStatusUpdateListener mRoomStatusUpdateListener;
		private final ArrayList<String> mInvitedPlayerIds = new ArrayList<String>();
		private Bundle mAutoMatchCriteria;
		private String mInvitationId;

		private Builder(RoomUpdateListener listener) {
			mRoomUpdateListener = listener;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			mMessageReceivedListener = listener;
			return this;
		}

		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			mRoomStatusUpdateListener = listener;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			mInvitedPlayerIds.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			mAutoMatchCriteria = criteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			mInvitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
