// Stand-in for AndEngine's Sound: play() and stop() do nothing; no audio is played here.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}

	public void stop() {
	}
}
