// Stand-in for Google Play games services' RealTimeMessageReceivedListener: receives the messages sent
// to this participant (see GamesClient).
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {

	void onRealTimeMessageReceived(RealTimeMessage message);
}
