// Stand-in for AndEngine's org.andengine.entity.modifier.DelayModifier: does nothing for its duration.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
