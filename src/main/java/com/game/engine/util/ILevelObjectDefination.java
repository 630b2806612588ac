/*
 * Declares a single no-argument, no-result callback for implementing classes to supply.
 */
package com.game.engine.util;

public interface ILevelObjectDefination {
	public void objectDefination();
}
