// Stand-in for AndEngine's org.andengine.util.modifier.ease.IEaseFunction: maps elapsed/duration to a progress value.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
