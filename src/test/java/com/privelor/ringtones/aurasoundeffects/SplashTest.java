/*
 * Checks that the splash screen finishes once its posted work runs, and that it hands over to the
 * walkthrough on the first launch of a fresh install and to MainActivity on every later launch.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privelor.ringtones.walkthrough.WalkThroughLines;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Each call builds a new Splash in the same application, so the stored first-run state carries
     * over from one call to the next.
     */
    private String nextScreenAfterSplash() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Lets the splash's posted work run, so it has started the next screen and finished before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheWalkthroughAndLaterRunsTheMainScreen() {
        assertEquals(WalkThroughLines.class.getName(), nextScreenAfterSplash());
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }
}
