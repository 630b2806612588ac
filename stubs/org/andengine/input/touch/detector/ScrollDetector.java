// Stand-in for AndEngine's org.andengine.input.touch.detector.ScrollDetector: turns down/move/up touches into scroll calls
// with the distance since the previous touch. Single pointer: the pointer id passed on is always 0.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public abstract class ScrollDetector {
	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mTracking;
	private boolean mScrolling;
	private float mLastX;
	private float mLastY;

	protected ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	/** Down starts tracking; the first move also calls onScrollStarted; each move calls onScroll; up calls onScrollFinished. */
	public void onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if (pSceneTouchEvent.isActionDown()) {
			this.mTracking = true;
			this.mScrolling = false;
		} else if (this.mTracking) {
			final float distanceX = x - this.mLastX;
			final float distanceY = y - this.mLastY;
			if (pSceneTouchEvent.isActionMove()) {
				if (!this.mScrolling) {
					this.mScrolling = true;
					this.mScrollDetectorListener.onScrollStarted(this, 0, distanceX, distanceY);
				}
				this.mScrollDetectorListener.onScroll(this, 0, distanceX, distanceY);
			} else if (pSceneTouchEvent.isActionUp()) {
				this.mTracking = false;
				this.mScrollDetectorListener.onScrollFinished(this, 0, distanceX, distanceY);
			}
		}
		this.mLastX = x;
		this.mLastY = y;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
