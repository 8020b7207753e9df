/*
 * Drives the app from its launcher screen. The first test walks the splash, the guide and the main
 * screen in order, taking each activity from the one before it. The second test relies on the
 * shared launchToMain helper for every run after the guide has been seen.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zalsatro.b2b.activity.GuideActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.SplashActivity;

import org.junit.Test;

/** The launcher's splash, the guide on the first run, then the main screen with its four tabs. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheMainScreen() {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        System.out.println("[splash] " + describe(splash.getWindow().getDecorView()));
        // The splash leaves on its own once time moves on, and isFinishing confirms this before
        // the next activity is read from it.
        advance(2);
        assertTrue(splash.isFinishing());
        GuideActivity guide = next(splash);
        ViewPager pager = guide.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        System.out.println("[guide] 4 pages");
        // Jumping to index 3 without smooth scrolling, then idling, makes the last page one of the
        // pager's laid-out children for the loop below.
        pager.setCurrentItem(3, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // only the last page takes a tap
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        MainActivity main = next(guide);
        // what the next start reads to skip the guide
        assertTrue(com.zalsatro.b2b.util.SharedPrefs.getBoolean("HasShowedGuide"));
        System.out.println("[main] " + describe(main.getWindow().getDecorView()));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        assertTrue(launchToMain() instanceof MainActivity);
    }
}
