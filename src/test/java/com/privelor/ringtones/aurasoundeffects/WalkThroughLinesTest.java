/*
 * Checks the two-page walkthrough. Each page fragment shows its own picture, and the bottom label
 * reads next_text on page 0 and final_text on page 1. A click on the last page hides the button
 * and label, shows a progress view, starts MainActivity and finishes the screen.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.ringtones.walkthrough.WalkThroughLines;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughLinesTest {

    @Test
    public void twoPagesThenTheMainScreen() {
        WalkThroughLines walkthrough = Robolectric.setupActivity(WalkThroughLines.class);
        // Runs posted work so that the pager has created both page fragments before the lookups
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) walkthrough.findViewById(R.id.pager);
        TextView label = (TextView) walkthrough.findViewById(R.id.next_text);
        View next = walkthrough.findViewById(R.id.nextButton);
        assertEquals(2, pager.getAdapter().getCount());
        int[] images = {R.drawable.walkthrough_1, R.drawable.walkthrough_2};
        for (int page = 0; page < 2; page++) {
            // Pages are found by the android:switcher:<pager id>:<position> tag that
            // FragmentPagerAdapter gives them.
            ImageView image = (ImageView) walkthrough.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.walkthroughImage);
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals(walkthrough.getString(R.string.next_text), label.getText().toString());

        next.performClick();
        // Idled so that any work posted by the page change runs before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(walkthrough.getString(R.string.final_text), label.getText().toString());

        next.performClick();
        // The last click's effects are checked without idling, so they all happen during the click
        // itself.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.VISIBLE, walkthrough.findViewById(R.id.showProgress).getVisibility());
        // This handover is an explicit intent naming the class.
        assertEquals(MainActivity.class.getName(),
                shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walkthrough.isFinishing());
    }
}
