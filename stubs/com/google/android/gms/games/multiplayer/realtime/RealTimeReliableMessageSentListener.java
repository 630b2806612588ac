// Stand-in for Google Play games services' RealTimeReliableMessageSentListener, the type of
// GamesClient.sendReliableRealTimeMessage's first argument; the project passes null, so it declares nothing.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeReliableMessageSentListener {
}
