package com.game.engine.util;

import android.util.Log;

/**
 * Writes the engine's and the game's messages to Android's log under one tag.
 */
public class GMLogger {

	public static final String TAG = "GameEngine";

	public static void i(String message) {
		Log.i(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}

	public static void e(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
