package com.game.engine.util;

import java.util.Random;

import org.andengine.engine.camera.Camera;

/**
 * A camera that can shake: for a while each update moves the view by a random offset of up to the
 * intensity on each axis, then it returns to where it was.
 */
public class ShakeCamera extends Camera {

	private final Random mRandom = new Random();

	/* Seconds of shaking left */
	private float mShakeDuration;
	private float mShakeIntensity;

	/* Offset applied by the last update, taken off again on the next one */
	private float mOffsetX, mOffsetY;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Shakes the view for pDuration seconds by up to pIntensity units on each axis.
	 */
	public void shake(float pDuration, float pIntensity) {
		mShakeDuration = pDuration;
		mShakeIntensity = pIntensity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// The last offset comes off before the chase, so the view always shakes around its rest
		// position.
		setCenter(getCenterX() - mOffsetX, getCenterY() - mOffsetY);
		mOffsetX = 0;
		mOffsetY = 0;
		super.onUpdate(pSecondsElapsed);

		if (mShakeDuration > 0) {
			mShakeDuration -= pSecondsElapsed;
			if (mShakeDuration > 0) {
				mOffsetX = (mRandom.nextFloat() * 2 - 1) * mShakeIntensity;
				mOffsetY = (mRandom.nextFloat() * 2 - 1) * mShakeIntensity;
				setCenter(getCenterX() + mOffsetX, getCenterY() + mOffsetY);
			}
		}
	}
}
