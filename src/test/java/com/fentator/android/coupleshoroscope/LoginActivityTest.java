/*
 * Tests the login screen's slideshow by moving the main looper's clock forward. The three-page
 * pager must advance one page every five seconds, wrap from the last page to the first, and stay
 * where it is once touched.
 */
package com.fentator.android.coupleshoroscope;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void slideshowTurnsEveryFiveSecondsWrapsAndStopsOnTouch() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // After 5, 10 and 15 seconds the pager must show pages 1, 2 and then 0; the last step is
        // the wrap from page 2.
        int[] expected = {1, 2, 0};
        for (int page : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(page, pager.getCurrentItem());
        }

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to stop it. A running timer would turn three pages in the
        // next 15 seconds, yet the pager must stay on 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(0, pager.getCurrentItem());
    }
}
