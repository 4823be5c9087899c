/*
 * Supplies the walkthrough pager with WalkthroughFragment pages, titles and indicator icons. Each
 * position is reduced modulo the array lengths, so any count maps onto the two images. The last
 * image is marked as the last page.
 */
package com.privelor.ringtones.walkthrough;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privelor.ringtones.aurasoundeffects.R;
import com.viewpagerindicator.IconPagerAdapter;

class WalkthroughFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
    protected static final int[] TITLES = new int[]{R.string.walkthrough_1, R.string.walkthrough_2};
    protected static final int[] IMAGES = new int[]{R.drawable.walkthrough_1, R.drawable.walkthrough_2};
    protected static final int[] ICONS = new int[]{R.drawable.perm_dot, R.drawable.perm_dot};

    /**
     * The page count starts at two and is changed only through setCount.
     */
    private int mCount = TITLES.length;

    private Context context;

    public WalkthroughFragmentAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public int getIconResId(int index) {
        return ICONS[index % ICONS.length];
    }

    @Override
    public Fragment getItem(int position) {
        // With setCount(4), position 3 becomes 3 % 2 = 1, which shows walkthrough_2 with isLast
        // true, so every odd position is marked last.
        position = position % IMAGES.length;
        return WalkthroughFragment.newInstance(IMAGES[position], position == IMAGES.length - 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TITLES[position % TITLES.length]);
    }

    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored, and notifyDataSetChanged makes the pager ask for the
        // count again.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
