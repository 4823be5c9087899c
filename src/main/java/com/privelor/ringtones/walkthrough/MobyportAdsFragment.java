/*
 * Builds one page of eight promo image buttons. Each button shows the image of a PromoAd taken
 * from App.promos and opens that ad's link URL when tapped. The page index picks which run of
 * eight ads is shown, wrapping round the array. index and isLast are plain fields set by
 * newInstance, so they survive recreation only through onSaveInstanceState and the restore in
 * onCreate.
 */
package com.privelor.ringtones.walkthrough;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privelor.ringtones.aurasoundeffects.App;
import com.privelor.ringtones.aurasoundeffects.PromoAd;
import com.privelor.ringtones.aurasoundeffects.R;

public class MobyportAdsFragment extends Fragment {

    /**
     * Bundle keys under which the two fields are saved and restored.
     */
    public static String INDEX = "INDEX";
    public static String IS_LAST = "IS_LAST";

    private int index;
    private boolean isLast;

    private int FONT_SIZE = 15;

    /**
     * The fields are set directly rather than through fragment arguments, so a fragment the
     * framework recreates gets them back only from the saved bundle.
     */
    public static MobyportAdsFragment newInstance(final int index, final boolean isLast) {
        MobyportAdsFragment mobyportAdsFragment = new MobyportAdsFragment();
        mobyportAdsFragment.index = index;
        mobyportAdsFragment.isLast = isLast;
        return mobyportAdsFragment;
    }

    private TextView initTextView(TextView tv, int fontSize, String font) {
        tv.setTextSize(fontSize);
        tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), font));
        return tv;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the newInstance values stay; each key is
        // checked on its own, and a missing key leaves its field unchanged.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(INDEX)) {
                index = savedInstanceState.getInt(INDEX, 0);
            }
            if (savedInstanceState.containsKey(IS_LAST)) {
                isLast = savedInstanceState.getBoolean(IS_LAST, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INDEX, index);
        outState.putBoolean(IS_LAST, isLast);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the page view to its container itself.
        final View myFragmentView = inflater.inflate(R.layout.mobyportads_fragment, container, false);

        ImageButton btnPromo1 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo1);
        ImageButton btnPromo2 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo2);
        ImageButton btnPromo3 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo3);
        ImageButton btnPromo4 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo4);

        ImageButton btnPromo5 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo5);
        ImageButton btnPromo6 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo6);
        ImageButton btnPromo7 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo7);
        ImageButton btnPromo8 = (ImageButton) myFragmentView.findViewById(R.id.btnPromo8);

        // The order of this array decides which ad lands in which slot.
        ImageButton[] promoButtons = {btnPromo1, btnPromo2, btnPromo3, btnPromo4,
                btnPromo5, btnPromo6, btnPromo7, btnPromo8};

        for (int q = 0; q < 8; q++) {
            // Page 1, slot 2 reads entry 1*8+2 = 10; with 6 ads it wraps to 10 % 6 = 4, so ads
            // repeat whenever fewer than 16 are present across the two pages.
            final PromoAd ad = App.promos[(index * 8 + q) % App.promos.length];
            promoButtons[q].setBackgroundResource(ad.getImgResId());
            // ad is a fresh final local on each pass, so each listener opens its own ad's URL.
            promoButtons[q].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent appLinkIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(ad.getLinkUrl()));
                    startActivity(appLinkIntent);
                }
            });
        }

        return myFragmentView;
    }
}
