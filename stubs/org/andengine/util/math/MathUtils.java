// Stand-in for AndEngine's MathUtils: the power-of-two helpers used to size atlases.
package org.andengine.util.math;

public class MathUtils {
	public static boolean isPowerOfTwo(final int n) {
		return n > 0 && (n & (n - 1)) == 0;
	}

	/** The smallest power of two not below n. */
	public static int nextPowerOfTwo(final int n) {
		return n <= 1 ? 1 : Integer.highestOneBit(n - 1) << 1;
	}
}
