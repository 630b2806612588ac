// Stand-in for AndEngine's org.andengine.entity.scene.background.Background: what is behind a scene; nothing is drawn,
// so the colour is not kept.
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	/** Called by the scene on each update. */
	public void onUpdate(final float pSecondsElapsed) {
	}
}
