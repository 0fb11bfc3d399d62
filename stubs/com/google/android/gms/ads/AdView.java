/*
 * Stand-in for the Google Mobile Ads banner: an empty view of the banner's size; no ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	/**
	 * The real loadAd fetches a banner ad over the network.
	 */
	public void loadAd(AdRequest request) {
	}
}
