/*
 * Stand-in for the ad SDK's InterstitialAd, which no registry serves. There is no ad server: a load
 * gets no ad, and the listener hears of the failure later on the main thread, as it would hear a
 * network answer.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private AdListener adListener;

    public InterstitialAd(Activity activity) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                adListener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NETWORK_ERROR);
            }
        });
    }

    @Override
    public boolean isReady() {
        // Always false in this stub; in the SDK, isReady turns true once an ad has loaded.
        return false;
    }
}
