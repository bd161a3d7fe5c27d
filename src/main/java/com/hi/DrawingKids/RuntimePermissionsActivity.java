/*
 * A subclass calls requestAppPermissions once. If every permission is already held,
 * onPermissionsGranted runs at once. Otherwise the system is asked, and its answer comes back
 * through onRequestPermissionsResult, which runs the same callback with the same request code only
 * if nothing was refused.
 */
package com.hi.DrawingKids;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

/**
 * Asks for permissions that are not yet granted, and goes on in onPermissionsGranted once all are.
 */
public abstract class RuntimePermissionsActivity extends AdsBaseActivity {
    /**
     * Kept between the request and its answer; it holds the string id of the toast shown on
     * refusal.
     */
    private int stringId;

    public void requestAppPermissions(String[] permissions, int stringId, int requestCode) {
        this.stringId = stringId;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Requests the whole array, held ones included, as soon as one is missing.
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        onPermissionsGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // An empty answer means the request was cancelled.
        if (grantResults.length > 0) {
            onPermissionsGranted(requestCode);
        }
    }

    public abstract void onPermissionsGranted(int requestCode);
}
