// Stand-in for AndEngine's entity modifier base (IEntityModifier/BaseModifier): changes an entity over a duration,
// with started/finished hooks. Leaf modifiers implement onSetValue; the composite ones override onUpdate and reset.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	/** Advances by up to pSecondsElapsed and returns the seconds used (less once the modifier finishes). */
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		this.start(pItem);
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		final float percentage;
		if (this.mSecondsElapsed >= this.mDuration) {
			percentage = 1;
		} else if (this.mEaseFunction == null) {
			percentage = this.mSecondsElapsed / this.mDuration;
		} else {
			percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		}
		this.onSetValue(pItem, percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.finish(pItem);
		}
		return used;
	}

	/** Sets the entity's value at this point (0..1) of the modifier. */
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
	}

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	/** Calls onModifierStarted on the first update after creation or reset. */
	protected void start(final IEntity pItem) {
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
	}

	protected void finish(final IEntity pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
