/*
 * Walks the choosing screens in Robolectric, building each activity from the intent the previous
 * screen started so the extras are checked end to end. It covers the launcher entry, the
 * interstitial's timing on the start screen, a category tap opening its grid, and a grid tap
 * opening ColorFillActivity on the chosen picture.
 */
package com.hi.DrawingKids;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hi.DrawingKids.utils.Constants;
import com.hi.DrawingKids.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the app's start to the picture chosen for colouring. */
@RunWith(RobolectricTestRunner.class)
public class ChoosingTest {

    @Test
    public void launcherOpensStartWhoseButtonOpensCategories() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(start.class.getName(), launch.getComponent().getClassName());

        start activity = Robolectric.buildActivity(start.class, launch).setup().get();
        View banner = activity.findViewById(R.id.adsView);
        // The banner must be visible. Then the first child of the banner's parent, the view laid
        // out before the banner, is clicked and must start CategoriesActivity.
        assertTrue(banner.isShown());
        ((ViewGroup) banner.getParent()).getChildAt(0).performClick();
        assertEquals(CategoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOnceIn2000msAndLoadsTheNextWhenClosed() {
        start activity = Robolectric.buildActivity(start.class).setup().get();
        activity.displayInterstitial();
        assertTrue(activity.lastAdDisplayTime > 0);
        // The interstitial stub clears loaded in show() and calls onAdClosed at once, so loaded is
        // true again only if the close listener loads the next ad.
        assertTrue(activity.interstitial.isLoaded());

        // A display 1000 ms ago blocks a new one and leaves the time unchanged, while one 2000 ms
        // ago allows it. So the minimum gap is above 1000 ms and at most 2000 ms.
        long recent = System.currentTimeMillis() - 1000;
        activity.lastAdDisplayTime = recent;
        activity.displayInterstitial();
        assertEquals(recent, activity.lastAdDisplayTime);

        activity.lastAdDisplayTime = recent - 1000;
        activity.displayInterstitial();
        assertTrue(activity.lastAdDisplayTime > recent);
    }

    @Test
    public void tapOnCarOpensTheCarGrid() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView list = categories.findViewById(R.id.list);
        // Position 2 is the third row, which is expected to read "Car".
        list.performItemClick(list.getChildAt(2), 2, 2);

        Intent intent = shadowOf(categories).getNextStartedActivity();
        SelectImageActivity grid = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        assertEquals("Car", grid.toolbar.getTitle());
        assertEquals(10, grid.gridView.getAdapter().getItemCount());
    }

    @Test
    public void tapOnTheFourthDoraOpensItForColouring() {
        SelectImageActivity grid = Robolectric.buildActivity(SelectImageActivity.class,
                new Intent().putExtra("CategoryTitle", "Dora")).setup().get();
        assertEquals(13, grid.gridView.getAdapter().getItemCount());
        // Child 3 matches adapter position 3 because, just after setup, the grid still starts at
        // its first row.
        View item = grid.gridView.getChildAt(3);
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        grid.gridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.gridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertArrayEquals(Constants.Dora, intent.getIntArrayExtra("IMAGE"));
        // The intent carries the whole category array, while the chosen index travels in the
        // Session singleton, so ColorFillActivity needs both to show Dora[3].
        assertEquals(3, Session.getInstance().getImageIndex());
        ColorFillActivity fill = Robolectric.buildActivity(ColorFillActivity.class, intent).setup().get();
        assertEquals(Constants.Dora[3], shadowOf(fill.floodFillImageView.getDrawable()).getCreatedFromResId());
    }
}
