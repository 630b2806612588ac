/*
 * Names the four directions a Force can push toward.
 */
package com.game.engine.constants;

public enum Direction {
	UP,
	DOWN,
	LEFT,
	RIGHT
}
