/*
 * Loads click_down.mp3 from the mfx/ assets at construction, then plays or stops it by tag. A load
 * failure is logged and leaves the sound null, so play and stop then do nothing.
 */
package com.game.engine.managers;

import com.game.engine.constants.GMConstants;
import com.game.engine.util.GMLogger;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class GMSoundManager {
	private Sound gm_sound;
	BaseGameActivity mMain;
	
	public GMSoundManager(BaseGameActivity activity) {		
		mMain = activity;
		// Sets a static base path that applies to every later SoundFactory asset load.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			gm_sound =
				SoundFactory.createSoundFromAsset(activity.getSoundManager(), mMain,
					"click_down.mp3");
		} catch (final IOException e) {
			GMLogger.e(e);
		}
	}
	


	public void playSound(int tag) {
		switch(tag){
		// Tags other than gm_sound_cons are ignored.
		case GMConstants.Sounds.gm_sound_cons: if (gm_sound != null) gm_sound.play();break;
		}
	}

	public void stopSound(int tag) {
		switch(tag){
		// Only gm_sound_cons has an effect, and none when loading failed; other tags are ignored.
		case GMConstants.Sounds.gm_sound_cons: if (gm_sound != null) gm_sound.stop();break;
		}
	}
}
