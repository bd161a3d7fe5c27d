/*
 * In onCreate it shows ColorFillActivity.localBitmap and writes it at once as a PNG, named by the
 * current time in milliseconds, into a ColorBookPro folder on external storage, keeping that path
 * in file. The share button later offers the same file through a chooser, so sharing relies on
 * that earlier write.
 */
package com.hi.DrawingKids;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the capture that ColorFillActivity leaves in localBitmap, saves it as a PNG file in the
 * ColorBookPro folder, and shares that file.
 */
public class ShareActivity extends AdsBaseActivity {
    File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ((ImageView) findViewById(R.id.image)).setImageBitmap(ColorFillActivity.localBitmap);

        // The ColorBookPro folder must already exist; a failed open or write is only logged, and
        // the screen still opens.
        file = new File(new File(Environment.getExternalStorageDirectory(), "ColorBookPro"),
                "Image-" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ColorFillActivity.localBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.d("Save", "Not saved", e);
        }

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(ShareActivity.this, "com.hi.DrawingKids.fileprovider", file));
                // Lets the chosen app read the content URI, which FileProvider builds from the
                // given authority, without any storage permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
