// Stand-in for Google Play games services' Participant: one player's place in a room, as a room snapshot
// reports it (see GamesClient).
package com.google.android.gms.games.multiplayer;

public class Participant {

	public static final int STATUS_JOINED = 1;
	/** The participant has left the room. */
	public static final int STATUS_LEFT = 2;

	private final String mParticipantId;
	private final String mPlayerId;
	private final String mDisplayName;
	private final int mStatus;

	public Participant(String participantId, String playerId, String displayName, int status) {
		mParticipantId = participantId;
		mPlayerId = playerId;
		mDisplayName = displayName;
		mStatus = status;
	}

	public String getParticipantId() {
		return mParticipantId;
	}

	/** The player behind this participant (Room.getParticipantId maps it back). */
	public String getPlayerId() {
		return mPlayerId;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public int getStatus() {
		return mStatus;
	}
}
