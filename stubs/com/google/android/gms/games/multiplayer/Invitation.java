// Stand-in for Google Play games services' Invitation: an invitation to a real-time room, with its
// inviter; Parcelable so the inbox and waiting room screens can carry it in their intents.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {

	private final String mInvitationId;
	private final Participant mInviter;

	public Invitation(String invitationId, Participant inviter) {
		mInvitationId = invitationId;
		mInviter = inviter;
	}

	public String getInvitationId() {
		return mInvitationId;
	}

	public Participant getInviter() {
		return mInviter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mInvitationId);
		dest.writeString(mInviter.getParticipantId());
		dest.writeString(mInviter.getPlayerId());
		dest.writeString(mInviter.getDisplayName());
		dest.writeInt(mInviter.getStatus());
	}

	public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {

		@Override
		public Invitation createFromParcel(Parcel in) {
			return new Invitation(in.readString(),
					new Participant(in.readString(), in.readString(), in.readString(), in.readInt()));
		}

		@Override
		public Invitation[] newArray(int size) {
			return new Invitation[size];
		}
	};
}
