/*
 * Shows the main screen from the main layout, which holds the ringtone list fragment. A static
 * helper starts an interstitial load for any activity.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * The main screen: the list of the built-in sounds.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/**
	 * Starts loading an interstitial ad for the activity; the listener hears whether it came.
	 */
	public static void loadInterstitial(Activity activity, AdListener listener) {
		// A new ad on every call that nothing keeps, so the caller reaches it only through the Ad
		// argument of the listener's callbacks.
		InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdListener(listener);
		interstitial.loadAd(new AdRequest());
	}
}
