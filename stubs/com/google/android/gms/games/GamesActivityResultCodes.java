// Stand-in for Google Play games services' GamesActivityResultCodes: the result code a games screen
// answers with when the player left the room.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {

	/** The waiting room's answer when the player chose to leave the room. */
	public static final int RESULT_LEFT_ROOM = 10001;
}
