// Stand-in for AndEngine's org.andengine.util.modifier.ease.EaseBounceIn: the bounce-out curve mirrored in time.
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	static float getValue(final float p) {
		return 1 - EaseBounceOut.getValue(1 - p);
	}
}
