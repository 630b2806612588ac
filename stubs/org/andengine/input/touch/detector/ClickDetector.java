// Stand-in for AndEngine's org.andengine.input.touch.detector.ClickDetector: a down followed by an up within the trigger
// time (SystemClock.uptimeMillis) is a click. Single pointer: the pointer id passed on is always 0.
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	private final IClickDetectorListener mClickDetectorListener;
	private long mTriggerClickMaximumMilliseconds = 200;
	private long mDownTime = Long.MIN_VALUE;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public void setTriggerClickMaximumMilliseconds(final long pTriggerClickMaximumMilliseconds) {
		this.mTriggerClickMaximumMilliseconds = pTriggerClickMaximumMilliseconds;
	}

	public void onTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			this.mDownTime = SystemClock.uptimeMillis();
		} else if (pSceneTouchEvent.isActionUp() && this.mDownTime != Long.MIN_VALUE) {
			final boolean click = SystemClock.uptimeMillis() - this.mDownTime <= this.mTriggerClickMaximumMilliseconds;
			this.mDownTime = Long.MIN_VALUE;
			if (click) {
				this.mClickDetectorListener.onClick(this, 0, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
		}
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
