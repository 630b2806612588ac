// Stand-in for AndEngine's org.andengine.entity.modifier.SequenceEntityModifier: runs its modifiers one after another,
// carrying leftover time to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrentIndex;

	/**
	 * Given no modifiers, this fails only at its first update, by indexing the empty array;
	 * AndEngine's constructor throws IllegalArgumentException.
	 */
	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.isFinished()) {
			return 0;
		}
		this.start(pItem);
		float remaining = pSecondsElapsed;
		do {
			final EntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (current.isFinished() && ++this.mCurrentIndex == this.mModifiers.length) {
				this.finish(pItem);
			}
		} while (remaining > 0 && !this.isFinished());
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final EntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
