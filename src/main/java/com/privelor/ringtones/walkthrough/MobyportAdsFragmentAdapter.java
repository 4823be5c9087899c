/*
 * Supplies the promo pager with MobyportAdsFragment pages, titles and indicator icons. Every
 * lookup reduces the position by modulo, so any position below the count maps to one of two
 * entries. The count starts at TITLES.length, which is two, and setCount can change it.
 */
package com.privelor.ringtones.walkthrough;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privelor.ringtones.aurasoundeffects.R;
import com.viewpagerindicator.IconPagerAdapter;

class MobyportAdsFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
    /**
     * Page positions are wrapped by this value in getItem, so the fragment index is always 0 or 1.
     */
    protected static final int COUNT = 2;
    protected static final int[] TITLES = new int[]{R.string.walkthrough_1, R.string.walkthrough_2};
    protected static final int[] IMAGES = new int[]{R.drawable.splash, R.drawable.splash};
    protected static final int[] ICONS = new int[]{R.drawable.perm_dot, R.drawable.perm_dot};

    private int mCount = TITLES.length;

    private Context context;

    public MobyportAdsFragmentAdapter(final FragmentManager fm, final Context context) {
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
        // Position 3 becomes 3 % 2 = 1, giving index 1 with isLast true.
        position = position % COUNT;
        return MobyportAdsFragment.newInstance(position, position == 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TITLES[position % TITLES.length]);
    }

    public void setCount(int count) {
        // A count outside 1 to 10 is ignored without error, and notifyDataSetChanged makes the
        // pager ask for the count again.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
