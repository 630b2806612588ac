// Stand-in for Google Play games services' OnInvitationReceivedListener: told of an invitation sent to
// the signed-in player (see GamesClient).
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {

	void onInvitationReceived(Invitation invitation);
}
