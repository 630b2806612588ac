/*
 * Callback contract for reporting a click with its detector and touch position.
 */
package com.game.engine.util;

import org.andengine.input.touch.detector.ClickDetector;

public interface ICustomClickDetector {
	void onItemClick(final ClickDetector pClickDetector,
			final float pPositionX, final float pPositionY);
}
