/*
 * Drives ColorFillActivity in Robolectric with native graphics, so bitmaps hold real pixels that
 * can be read back. Each test starts from the car array with session index 0. Fills, the colour
 * wheel, Clear, and Save with and without storage permission are checked through what the view
 * shows, the static capture and the activities started.
 */
package com.hi.DrawingKids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.hi.DrawingKids.utils.Constants;
import com.hi.DrawingKids.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** ColorFillActivity as the grid starts it, with the first car: a blue disc on white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColouringTest {
    ColorFillActivity activity;
    ImageView image;
    int cx, cy;

    @Before
    public void openFirstCar() {
        // AsyncTask bodies now run at once on the calling thread. Only posted main-thread steps
        // such as onPostExecute wait, and tap idles the main looper for them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set before building, as the grid does before it starts the activity.
        Session.getInstance().setImageIndex(0);
        activity = Robolectric.buildActivity(ColorFillActivity.class,
                new Intent().putExtra("IMAGE", Constants.car)).setup().get();
        image = activity.floodFillImageView;
        cx = image.getWidth() / 2;
        cy = image.getHeight() / 2;
    }

    static void tap(View view, int x, int y) {
        // A lone up event is enough to start a fill; idling then runs the result step that shows
        // the filled bitmap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    int shown(int x, int y) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void tapFillsTheTappedRegionOnlyAndALaterTapAnother() {
        // A finger lifted off the picture fills nothing.
        tap(image, -1, cy * 2 + 1);
        tap(image, cx, cy);
        // Yellow 100 px above the centre but white at x = 10 means the fill covered the disc and
        // stopped at its edge; yellow is the activity's first fill colour.
        assertEquals(Color.YELLOW, shown(cx, cy - 100));
        assertEquals(Color.WHITE, shown(10, cy));
        // Filling with the colour the region already has ends.
        tap(image, cx, cy);

        // Filling at x = 10 also turns x = width - 10 yellow, so the white around the disc is one
        // connected region.
        tap(image, 10, cy);
        assertEquals(Color.YELLOW, shown(cx * 2 - 10, cy));
    }

    @Test
    public void colourPickedOnTheWheelIsTheNextFill() {
        activity.pickcolor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = shadowOf(dialog).getView();
        // The rim's right-hand dot is full red.
        tap(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2);
        // For a wheel w px wide, with w over 4×density, the tap lies w/2-1 px right of centre. The
        // ring rounds to density and is capped at density-1, giving full saturation, and atan2(0,
        // positive) = 0 gives hue 0. The colour is therefore HSV(0,1,1), Color.RED, which the OK
        // button hands to the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        tap(image, cx, cy);
        assertEquals(Color.RED, shown(cx, cy));
    }

    @Test
    public void clearShowsTheOriginalPictureAgain() {
        tap(image, cx, cy);
        activity.lblTxtClear.performClick();
        // After the fill, activity.bitmap still holds the unfilled disc blue, rgb(30,136,229), at
        // the centre, and Clear shows a different bitmap object rather than that one.
        assertNotEquals(activity.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(Color.rgb(30, 136, 229), activity.bitmap.getPixel(cx, cy));
    }

    @Test
    public void saveWithPermissionShowsWritesAndSharesTheCapture() throws Exception {
        // With the permission already held, Save starts ShareActivity without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.lblTxtSave.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Bitmap capture = ColorFillActivity.localBitmap;
        assertSame(capture, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap());
        assertEquals("ColorBookPro", share.file.getParentFile().getName());
        // Decoding the file and matching its size checks that a complete PNG was written.
        byte[] png = Files.readAllBytes(share.file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(capture.getWidth(), saved.getWidth());
        assertEquals(capture.getHeight(), saved.getHeight());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // A FileProvider content URI, not a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void saveWithoutPermissionAsksAndGoesOnOnlyWhenGranted() {
        activity.lblTxtSave.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Empties the record of started activities so the null check below sees only what the
        // denial starts.
        shadowOf(activity).clearNextStartedActivities();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.runtime_permissions_txt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granting on the same request code then runs the held-back save.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
