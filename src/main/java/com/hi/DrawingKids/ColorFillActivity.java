/*
 * Shows one line drawing, chosen from an array of drawable ids, and flood-fills the tapped region
 * with a colour the user picks. The array comes from the "IMAGE" extra, or Constants.cat when
 * there are no extras. The index comes from the Session returned by Session.getInstance(), which
 * also receives the tap coordinates, the tapped pixel colour and the fill colour. On each finger
 * lift the tapped pixel is read from a cached bitmap of the view and passed, with the chosen
 * colour, to a new TheTask. Saving captures the whole layout into the static localBitmap and opens
 * ShareActivity; if write permission is missing it is requested first, and onPermissionsGranted
 * repeats the capture.
 */
package com.hi.DrawingKids;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.hi.DrawingKids.utils.Constants;
import com.hi.DrawingKids.utils.Session;
import com.hi.DrawingKids.utils.TheTask;

import java.io.File;

public class ColorFillActivity extends RuntimePermissionsActivity {

    TextView lblTxtSave, lblTxtClear;
    FloatingActionButton pickcolor;
    Context context;
    /**
     * Static and assigned just before ShareActivity is started, so the captured image is held at
     * class level rather than by this instance.
     */
    static Bitmap localBitmap;
    RelativeLayout rlMainView;
    Toolbar toolbar;
    File root;
    ImageView floodFillImageView;
    private int[] resId;
    public static final String IMG = null;
    /**
     * Filled from the image view's drawing cache on the first tap, then reused for every later
     * tap.
     */
    Bitmap bitmap;
    int pixelColor;
    public ProgressDialog pd;
    /**
     * Current fill colour; yellow until the picker changes it, and the picker dialog opens at this
     * value.
     */
    int color = Color.YELLOW;
    Session session;
    /**
     * onPermissionsGranted compares against this code to decide whether the save should go ahead.
     */
    private static final int REQUEST_PERMISSIONS = 101;


    public ColorFillActivity() {
        // Only the path is built here; the folder itself is created in onCreate.
        root = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "/ColorBookPro");

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillcolor);

        lblTxtSave = findViewById(R.id.lbl_txtSave);
        lblTxtClear = findViewById(R.id.lbl_txtClear);
        pickcolor = findViewById(R.id.fbColorPick);
        context = this;

        rlMainView = findViewById(R.id.rl_mainView);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.fill_color);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pickcolor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The colour changes as soon as the wheel moves, through the changed and selected
                // listeners, so pressing cancel does not bring back the earlier colour.
                ColorPickerDialogBuilder
                        .with(ColorFillActivity.this)
                            .setTitle(R.string.color_dialog_title)
                            .initialColor(color)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(12)
                            .setOnColorChangedListener(new OnColorChangedListener() {
                                @Override
                                public void onColorChanged(int selectcolor) {
                                    color = selectcolor;
                                }
                            })
                            .setOnColorSelectedListener(new OnColorSelectedListener() {

                            @Override
                            public void onColorSelected(int selectedColor) {
                                color = selectedColor;
                            }
                        })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectcolor, Integer[] allColors) {
                            color = selectcolor;
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .showColorEdit(false)
                    .build()
                    .show();
            }

        });

        // mkdir creates only the last path segment and returns false if it already exists; the
        // result is ignored.
        root.mkdir();

        session = Session.getInstance();
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            resId = Constants.cat;
        } else {
            resId = extras.getIntArray("IMAGE");
        }
        getIntent().getStringExtra(IMG);

        floodFillImageView = findViewById(R.id.floodfill);
        // session.getImageIndex() must be a valid index into resId. The caller sets it before
        // starting this activity.
        floodFillImageView.setImageResource(resId[session.getImageIndex()]);

        floodFillImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A fill starts once per tap, when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Coordinates are view pixels truncated to int and are used directly as bitmap
                    // indices, which works because the drawing cache is the size of the view.
                    Point point = new Point();
                    point.x = (int) event.getX();
                    session.setX(point.x);
                    point.y = (int) event.getY();
                    session.setY(point.y);
                    ImageView imageView = findViewById(R.id.floodfill);
                    // The view's drawing cache is built only on the first tap.
                    if (bitmap == null) {
                        imageView.buildDrawingCache();
                        bitmap = imageView.getDrawingCache();
                    }
                    // Taps outside the bitmap, e.g. x equal to the width, are consumed without a
                    // fill, because getPixel would throw for such coordinates.
                    if (point.x < 0 || point.y < 0 || point.x >= bitmap.getWidth() || point.y >= bitmap.getHeight()) {
                        return true;
                    }
                    pixelColor = bitmap.getPixel(point.x, point.y);
                    session.setPixelColor(pixelColor);
                    int newColor = color;
                    session.setNewColor(newColor);
                    // A new task is created for every tap and is given this same bitmap and image
                    // view.
                    new TheTask(bitmap, point, pixelColor, newColor, imageView, context).execute();
                }
                // Returning true for every event, ACTION_DOWN included, is what lets the view
                // receive the later ACTION_UP.
                return true;
            }
        });

        lblTxtClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageView imageView = findViewById(R.id.floodfill);
                // Reloads the untouched drawing at the same session index and rebuilds the view's
                // cache.
                imageView.setImageResource(resId[session.getImageIndex()]);
                imageView.buildDrawingCache();
            }
        });

        lblTxtSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without write permission the capture is deferred to onPermissionsGranted, which
                // does not offer the interstitial.
                if (ActivityCompat.checkSelfPermission(ColorFillActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, R.string.runtime_permissions_txt,
                            REQUEST_PERMISSIONS);
                } else {
                    displayInterstitial();
                    Intent myIntent = new Intent(getApplicationContext(), ShareActivity.class);

                    // The three controls are made invisible around the capture and made visible
                    // again afterwards.
                    rlMainView.setDrawingCacheEnabled(true);
                    rlMainView.buildDrawingCache(true);
                    pickcolor.setVisibility(View.INVISIBLE);
                    lblTxtClear.setVisibility(View.INVISIBLE);
                    lblTxtSave.setVisibility(View.INVISIBLE);
                    // The copy is taken before the cache is disabled, because disabling it
                    // releases the cached bitmap.
                    localBitmap = Bitmap.createBitmap(rlMainView.getDrawingCache());
                    rlMainView.setDrawingCacheEnabled(false);
                    pickcolor.setVisibility(View.VISIBLE);
                    lblTxtClear.setVisibility(View.VISIBLE);
                    lblTxtSave.setVisibility(View.VISIBLE);

                    startActivity(myIntent);
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only the save request leads to a capture; any other request code does nothing.
        if(requestCode == REQUEST_PERMISSIONS){
            Intent myIntent = new Intent(getApplicationContext(), ShareActivity.class);

            rlMainView.setDrawingCacheEnabled(true);
            rlMainView.buildDrawingCache(true);
            pickcolor.setVisibility(View.INVISIBLE);
            lblTxtClear.setVisibility(View.INVISIBLE);
            lblTxtSave.setVisibility(View.INVISIBLE);
            localBitmap = Bitmap.createBitmap(rlMainView.getDrawingCache());
            rlMainView.setDrawingCacheEnabled(false);
            pickcolor.setVisibility(View.VISIBLE);
            lblTxtClear.setVisibility(View.VISIBLE);
            lblTxtSave.setVisibility(View.VISIBLE);

            startActivity(myIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this activity, returning to whatever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }


    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

}
