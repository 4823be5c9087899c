/*
 * Shows one walkthrough image, the drawable resource id given to newInstance. The id and the
 * isLast flag are plain fields rather than fragment arguments. They are written to the saved-state
 * bundle and read back in onCreate when the fragment is recreated.
 */
package com.privelor.ringtones.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privelor.ringtones.aurasoundeffects.R;

public class WalkthroughFragment extends Fragment {

    public static String WALKTHROUGH_IMAGE = "WALKTHROUGH_IMAGE";
    public static String IS_LAST = "IS_LAST";

    private int walkthroughImageRes;
    private boolean isLast;

    /**
     * The values are held only in fields, so the saved-state round trip below is what keeps them
     * across recreation.
     */
    public static WalkthroughFragment newInstance(final int walkthroughImageRes, final boolean isLast) {
        WalkthroughFragment walkthroughFragment = new WalkthroughFragment();
        walkthroughFragment.walkthroughImageRes = walkthroughImageRes;
        walkthroughFragment.isLast = isLast;
        return walkthroughFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; each key is checked first, so the splash default
        // in getInt never applies and a missing key leaves the field as it was.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(WALKTHROUGH_IMAGE)) {
                walkthroughImageRes = savedInstanceState.getInt(WALKTHROUGH_IMAGE, R.drawable.splash);
            }
            if (savedInstanceState.containsKey(IS_LAST)) {
                isLast = savedInstanceState.getBoolean(IS_LAST, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(WALKTHROUGH_IMAGE, walkthroughImageRes);
        outState.putBoolean(IS_LAST, isLast);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the view itself.
        final View myFragmentView = inflater.inflate(R.layout.walkthrough_fragment, container, false);
        ImageView walkthroughImage = (ImageView) myFragmentView.findViewById(R.id.walkthroughImage);
        // The image comes from whichever resource id the fields hold at this point, whether set by
        // newInstance or restored.
        walkthroughImage.setImageResource(walkthroughImageRes);
        return myFragmentView;
    }
}
