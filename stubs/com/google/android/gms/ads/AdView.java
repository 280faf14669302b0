// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: no ad service is
// reached, so every request fails and the screen folds its ad block away, as its own listener says.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Every load fails at once with code 3, unlike the SDK, which loads over the network and
	 * reports back later.
	 */
	public void loadAd(AdRequest adRequest) {
		adListener.onAdFailedToLoad(3); // no fill: there is no ad service here
	}
}
