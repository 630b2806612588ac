// Stand-in for AndEngine's org.andengine.input.touch.detector.SurfaceScrollDetector: a ScrollDetector over the whole surface.
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}
}
