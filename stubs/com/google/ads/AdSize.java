// Stand-in for AdMob's AdSize: a banner size in dp (only BANNER, 320x50).
package com.google.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int mWidthDp;
	final int mHeightDp;

	private AdSize(int widthDp, int heightDp) {
		mWidthDp = widthDp;
		mHeightDp = heightDp;
	}
}
