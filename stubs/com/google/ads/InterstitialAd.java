// Stand-in for AdMob's InterstitialAd: loadAd reports the ad received; show() opens a blank full-screen
// dialog and reports it presented, then dismissed when the dialog closes.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private final Activity mActivity;
	private AdListener mAdListener;

	public InterstitialAd(Activity activity, String adUnitId) {
		mActivity = activity;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	/** Posts onReceiveAd to the main thread, so a listener set right after this call hears it. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null)
					mAdListener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				mAdListener.onDismissScreen(InterstitialAd.this);
			}
		});
		dialog.show();
		mAdListener.onPresentScreen(this);
	}
}
