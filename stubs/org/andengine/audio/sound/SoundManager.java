// Stand-in for AndEngine's SoundManager: a plain owner token for sounds; no audio.
package org.andengine.audio.sound;

public class SoundManager {
}
