/*
 * Lists the drawings of one category in a two-column grid and opens the fill screen for the tapped
 * drawing. The "CategoryTitle" extra picks a drawable id array in getImageCategories, and that
 * array feeds both ImageSelectAdapter and the "IMAGE" extra. On a tap, the position is stored in
 * the Session as the image index before ColorFillActivity starts, and that activity reads it back
 * to choose the drawing. A banner ad loads on creation, and an interstitial is offered on creation
 * and on every tap, subject to the base class's 2000 ms spacing.
 */
package com.hi.DrawingKids;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hi.DrawingKids.adapter.ImageSelectAdapter;
import com.hi.DrawingKids.utils.Constants;
import com.hi.DrawingKids.utils.RecyclerItemClickListener;
import com.hi.DrawingKids.utils.Session;

import java.util.ArrayList;
import java.util.List;

public class SelectImageActivity extends AdsBaseActivity {
    String[] planets;
    Resources res;
    private GridLayoutManager mGridLayoutManager;
    RecyclerView gridView;
    ImageSelectAdapter imageSelectAdapter;
    List<String> listGalleryImages;
    public int[] resImage;
    Toolbar toolbar;
    String catName;
    Session session;
    Bundle bundle;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimage);

        mAdView = findViewById(R.id.adsView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The title is used both to choose the drawings and as the toolbar title.
        catName = getIntent().getStringExtra("CategoryTitle");

        // A span count of 2 gives two columns.
        mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);

        // Must run after catName is read and before the adapter is created, because it is what
        // sets resImage.
        getImageCategories();

        displayInterstitial();

        session = Session.getInstance();

        res = getResources();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(catName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        gridView = findViewById(R.id.gridview);

        listGalleryImages = new ArrayList<String>();

        imageSelectAdapter = new ImageSelectAdapter(getApplicationContext(), resImage);

        gridView.setLayoutManager(mGridLayoutManager);
        gridView.setAdapter(imageSelectAdapter);

        gridView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        displayInterstitial();

                        Intent localIntent = new Intent(getApplicationContext(), ColorFillActivity.class);

                        // Set before the activity starts because ColorFillActivity reads this
                        // index in onCreate; for example, tapping the third cell stores 2.
                        session.setImageIndex(position);
                        // The whole array is passed, not a single id, so the fill screen resolves
                        // the drawing as resImage at the session index.
                        localIntent.putExtra("IMAGE", resImage);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                    }
                })
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this activity and goes back to the screen that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Matching ignores case, so "dog" and "DOG" both select Constants.dog; a title that matches
     * none of these leaves resImage unchanged.
     */
    private String[] getImageCategories() {
        if (catName.equalsIgnoreCase("Dora")) {
            this.resImage = Constants.Dora;
        } else if (catName.equalsIgnoreCase("Baby")) {
            this.resImage = Constants.baby;
        } else if (catName.equalsIgnoreCase("Car")) {
            this.resImage = Constants.car;
        } else if (catName.equalsIgnoreCase("Cat")) {
            this.resImage = Constants.cat;
        } else if (catName.equalsIgnoreCase("Dog")) {
            this.resImage = Constants.dog;
        } else if (catName.equalsIgnoreCase("Fish")) {
            this.resImage = Constants.fish;
        } else if (catName.equalsIgnoreCase("Mix")) {
            this.resImage = Constants.mix;
        }

        return planets;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}
