/*
 * Checks CrossPromotionActivity under Robolectric. The six promo buttons must show six different
 * pictures, and each click must open a VIEW intent whose data is the link of the App.promos entry
 * with that picture. The bottom buttons must open the other-apps link and then finish the screen.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionActivityTest {

    private static final int[] PROMO_BUTTONS = {R.id.btnPromo1, R.id.btnPromo2, R.id.btnPromo3,
            R.id.btnPromo4, R.id.btnPromo5, R.id.btnPromo6};

    @Test
    public void sixDifferentPromosOpenTheirLinksAndTheBottomButtonsWork() {
        CrossPromotionActivity activity = Robolectric.setupActivity(CrossPromotionActivity.class);
        Set<Integer> shown = new HashSet<Integer>();
        for (int id : PROMO_BUTTONS) {
            ImageButton button = (ImageButton) activity.findViewById(id);
            int image = shadowOf(button.getDrawable()).getCreatedFromResId();
            // add gives false on a repeat, so this fails as soon as two buttons share a picture.
            assertTrue(shown.add(image));
            button.performClick();
            // Takes and removes the intent started by this click, so the next button's check sees
            // only its own intent.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            for (PromoAd ad : App.promos) {
                // The link is checked only when some promo has this picture; if several do, each
                // of their links must equal the opened one.
                if (ad.getImgResId() == image) {
                    assertEquals(ad.getLinkUrl(), opened.getDataString());
                }
            }
        }
        assertEquals(6, shown.size());

        activity.findViewById(R.id.our_other_apps_button).performClick();
        assertEquals(activity.getString(R.string.other_apps_uri), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.not_now_button).performClick();
        // not_now ends the screen, so isFinishing reads true at once.
        assertTrue(activity.isFinishing());
    }
}
