// Stand-in for Google Play games services' Room: a snapshot of a real-time room, its id and
// participants, as GamesClient reports it.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public class Room {

	private final String mRoomId;
	private final ArrayList<Participant> mParticipants;

	public Room(String roomId, ArrayList<Participant> participants) {
		mRoomId = roomId;
		mParticipants = participants;
	}

	public String getRoomId() {
		return mRoomId;
	}

	public ArrayList<Participant> getParticipants() {
		return mParticipants;
	}

	/** The participant id of the given player in this room, or null if the player is not in it. */
	public String getParticipantId(String playerId) {
		for (Participant p : mParticipants) {
			if (p.getPlayerId().equals(playerId))
				return p.getParticipantId();
		}
		return null;
	}
}
