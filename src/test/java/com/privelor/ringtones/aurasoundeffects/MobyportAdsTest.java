/*
 * Checks the MobyportAds screen under Robolectric. Its first two pager pages each show eight promo
 * buttons, taking App.promos in order and wrapping past the end, and each click opens the matching
 * link. The next button moves one page and then opens the main screen, and the bottom buttons open
 * the other-apps link or close the screen.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privelor.ringtones.walkthrough.MobyportAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobyportAdsTest {

    private static final int[] PROMO_BUTTONS = {R.id.btnPromo1, R.id.btnPromo2, R.id.btnPromo3,
            R.id.btnPromo4, R.id.btnPromo5, R.id.btnPromo6, R.id.btnPromo7, R.id.btnPromo8};

    private MobyportAds start() {
        MobyportAds activity = Robolectric.setupActivity(MobyportAds.class);
        // Runs posted work, such as the pager creating its page fragments, before a test looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagesOfEightPromosWrapAroundAndOpenTheirLinks() {
        MobyportAds activity = start();
        for (int page = 0; page < 2; page++) {
            View pageView = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
            for (int q = 0; q < 8; q++) {
                // The index is page*8+q modulo 10. On page 1, q=2 gives 10 % 10 = 0, so page 1
                // shows promo9 and promo10 and then promo1 to promo6.
                PromoAd ad = App.promos[(page * 8 + q) % App.promos.length];
                View button = pageView.findViewById(PROMO_BUTTONS[q]);
                // Promo pictures are set as button backgrounds, not as image drawables.
                assertEquals(ad.getImgResId(), shadowOf(button.getBackground()).getCreatedFromResId());
                button.performClick();
                assertEquals(ad.getLinkUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void nextMovesOnThenOpensTheMainScreen() {
        MobyportAds activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        activity.findViewById(R.id.nextButton).performClick();
        // The first click only pages, from 0 to 1.
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.nextButton).performClick();
        // On the last page the click starts the main screen instead of paging.
        Intent main = shadowOf(activity).getNextStartedActivity();
        // A custom action rather than a class name, so it reaches MainActivity only through the
        // manifest's intent filter, which the next line checks.
        assertEquals("action.ACTION_MAIN", main.getAction());
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        // The ad screen closes itself after handing over.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAppsOpensTheStoreAndNotNowCloses() {
        MobyportAds activity = start();
        activity.findViewById(R.id.our_other_apps_button).performClick();
        assertEquals(activity.getString(R.string.other_apps_uri), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.not_now_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
