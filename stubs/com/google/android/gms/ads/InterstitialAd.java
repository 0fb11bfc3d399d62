/*
 * Stand-in for the Google Mobile Ads interstitial: loadAd marks an ad as loaded and show uses it
 * up, but no ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// The real loadAd completes asynchronously instead.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
