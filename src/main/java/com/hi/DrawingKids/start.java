/*
 * Entry screen that loads a banner ad and, through start_draw, opens CategoriesActivity in a new
 * task.
 */
package com.hi.DrawingKids;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class start extends AdsBaseActivity {
    private AdView mAdView;
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        mAdView = findViewById(R.id.adsView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        loadInterstitial();
    }


    /**
     * The View argument is not used; the method only starts CategoriesActivity.
     */
    public void start_draw(View view) {

        Intent localIntent = new Intent(getApplicationContext(), CategoriesActivity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }
}
