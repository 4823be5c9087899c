/*
 * Shows a splash screen with a spinner while an interstitial ad loads, then moves on once the ad
 * is ready or fails to load. startMainActivity opens the walkthrough on a first run on Honeycomb
 * or later, otherwise the main activity, and then finishes the splash.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.privelor.ringtones.walkthrough.WalkThroughLines;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 *
 * Splash screen. Shows until interstitial ad is ready or fails to load
 *
 */
public class Splash extends Activity {
	
   private static final String MAIN_ACTIVITY = "action.ACTION_MAIN";
   private static final String WALKTHROUGH_ACTIVITY = ".action.ACTION_WALKTHTOUGH";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.splash);

		MainActivity.loadInterstitial(this, new AdListener() {
			@Override
			public void onReceiveAd(Ad ad) {
				// A received ad that is not ready leaves the splash waiting.
				if (ad.isReady())
					startMainActivity();
			}

			@Override
			public void onPresentScreen(Ad ad) {
			}

			@Override
			public void onLeaveApplication(Ad ad) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				startMainActivity();
			}

			@Override
			public void onDismissScreen(Ad ad) {
			}
		});

		setProgressBarIndeterminateVisibility(true);
	}

	private void startMainActivity() {
		setProgressBarIndeterminateVisibility(false);
		
		if (AppRater.isFirstTime(this) && App.IS_HONEYCOMB_OR_LATER) {
		   startActivity(new Intent(this, WalkThroughLines.class));	
		} else {
		   startActivity(new Intent(this, MainActivity.class));
		}

		// Finishing removes the splash, so Back does not return to it.
		finish();
	}
}
