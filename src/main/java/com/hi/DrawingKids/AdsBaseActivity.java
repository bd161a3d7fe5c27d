/*
 * Gives its subclasses one interstitial ad that is requested when the activity is created and
 * requested again each time it is closed, plus a throttled way to show it. onCreate calls
 * loadInterstitial, which builds the ad, starts a load and registers a listener whose onAdClosed
 * passes the same request to reloadInterstitial. displayInterstitial shows the ad only once it has
 * loaded and at least 2000 ms have passed since the last display.
 */
package com.hi.DrawingKids;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsBaseActivity extends AppCompatActivity {
    /**
     * Zero means no ad has been shown yet; displayInterstitial then treats the gap as exactly 2000
     * ms, so the first show is allowed.
     */
    public long lastAdDisplayTime;
    public InterstitialAd interstitial;

    public AdsBaseActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitial();
    }

    public void loadInterstitial() {
        // Each call replaces any earlier ad object held in this field.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial));
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                reloadInterstitial(adRequest);
            }
        });
    }

    public void reloadInterstitial(AdRequest adRequest) {
        try {
            interstitial.loadAd(adRequest);
        } catch (NullPointerException e) {
            Log.d("Ad", "Not Loaded");
        }

    }

    public void displayInterstitial() {
        // Example: last shown at 10000 ms and now 11500 ms gives a diff of 1500, which is below
        // 2000, so nothing is shown.
        long diff = 2000L;
        if (this.lastAdDisplayTime > 0L) {
            diff = System.currentTimeMillis() - this.lastAdDisplayTime;
        }

        if (this.interstitial != null && this.interstitial.isLoaded() && diff >= 2000L) {
            this.lastAdDisplayTime = System.currentTimeMillis();
            this.interstitial.show();
        }

    }
}
