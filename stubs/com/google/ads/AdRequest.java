// Stand-in for AdMob's AdRequest: an empty request; the stand-in ads always load, so ErrorCode has no values.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
	}
}
