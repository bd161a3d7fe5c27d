/*
 * Runs as an AsyncTask: the dialog shows on the UI thread, doInBackground rewrites the bitmap's
 * pixels in place, and onPostExecute puts the bitmap back on the view and closes the dialog. The
 * bitmap must be mutable, and the point must lie inside it.
 */
package com.hi.DrawingKids.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hi.DrawingKids.R;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Flood-fills, off the UI thread, every pixel of the tapped colour connected to the tapped point
 * (up, down, left, right) with the new colour, then shows the bitmap. A queue, not recursion: a
 * whole picture is deeper than the stack.
 */
public class TheTask extends AsyncTask<Void, Void, Void> {
    private Bitmap bitmap;
    private Point point;
    private int targetColor;
    private int replacementColor;
    private ImageView imageView;
    private ProgressDialog pd;

    public TheTask(Bitmap bitmap, Point point, int targetColor, int replacementColor, ImageView imageView, Context context) {
        this.bitmap = bitmap;
        this.point = point;
        this.targetColor = targetColor;
        this.replacementColor = replacementColor;
        this.imageView = imageView;
        pd = new ProgressDialog(context);
        pd.setMessage(context.getString(R.string.filling));
    }

    @Override
    protected void onPreExecute() {
        pd.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Needed for the loop to end: with equal colours, a filled pixel would still match and be
        // requeued by its neighbours forever.
        if (targetColor == replacementColor) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Queue<Integer> queue = new ArrayDeque<Integer>();
        // Pixels use row-major indices, y*width+x. In a 100-wide bitmap, point (3,2) is index 203,
        // and 203 % 100 gives x = 3 back.
        queue.add(point.y * width + point.x);
        while (!queue.isEmpty()) {
            int index = queue.remove();
            // A pixel can be queued by several neighbours before it is filled; the later copies
            // stop here.
            if (pixels[index] != targetColor) {
                continue;
            }
            pixels[index] = replacementColor;
            int x = index % width;
            // Without the x checks, a step left or right would wrap onto the previous or next row.
            if (x > 0) queue.add(index - 1);
            if (x < width - 1) queue.add(index + 1);
            if (index >= width) queue.add(index - width);
            if (index + width < pixels.length) queue.add(index + width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        imageView.setImageBitmap(bitmap);
        pd.dismiss();
    }
}
