// Stand-in for AdMob's Ad: the type of the ad an AdListener hears about (here only InterstitialAd).
package com.google.ads;

public interface Ad {
}
