// Stand-in for AndEngine's org.andengine.entity.modifier.ParallelEntityModifier: runs its modifiers together; finished
// when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;

	/**
	 * Given no modifiers, this finishes on its first update; AndEngine's constructor throws
	 * IllegalArgumentException instead.
	 */
	public ParallelEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.isFinished()) {
			return 0;
		}
		this.start(pItem);
		float used = 0;
		boolean allFinished = true;
		for (final EntityModifier modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final EntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
