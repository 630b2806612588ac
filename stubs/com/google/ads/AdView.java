// Stand-in for AdMob's AdView: a blank banner of its AdSize that never takes touches; loadAd shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize mAdSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(mAdSize.mWidthDp * density), widthMeasureSpec),
				resolveSize(Math.round(mAdSize.mHeightDp * density), heightMeasureSpec));
	}
}
