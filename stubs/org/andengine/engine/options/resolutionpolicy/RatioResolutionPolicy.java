// Stand-in for AndEngine's RatioResolutionPolicy: accepted and ignored; the render view simply fills its layout.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
