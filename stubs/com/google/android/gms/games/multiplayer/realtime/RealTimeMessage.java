// Stand-in for Google Play games services' RealTimeMessage: the bytes one participant sent another
// (see GamesClient).
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage {

	private final String mSenderParticipantId;
	private final byte[] mMessageData;

	public RealTimeMessage(String senderParticipantId, byte[] messageData) {
		mSenderParticipantId = senderParticipantId;
		mMessageData = messageData;
	}

	public String getSenderParticipantId() {
		return mSenderParticipantId;
	}

	public byte[] getMessageData() {
		return mMessageData;
	}
}
