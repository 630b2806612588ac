// Stand-in for AndEngine's org.andengine.util.modifier.ease.EaseBounceInOut: bounce-in for the first half, bounce-out for the second.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		return p < 0.5f ? 0.5f * EaseBounceIn.getValue(2 * p) : 0.5f + 0.5f * EaseBounceOut.getValue(2 * p - 1);
	}
}
