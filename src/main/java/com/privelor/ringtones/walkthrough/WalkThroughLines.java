/*
 * Runs a two-page walkthrough pager with a line indicator and a single Next button. Next moves
 * forward one page or, on the last page, hides the button and its label, shows a progress bar,
 * dims the pager and starts MainActivity before closing this screen. The Next label switches
 * between next_text and final_text through updateButtonSyle, which runs once at start and again
 * whenever the indicator reports a new page.
 */
package com.privelor.ringtones.walkthrough;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privelor.ringtones.aurasoundeffects.App;
import com.privelor.ringtones.aurasoundeffects.MainActivity;
import com.privelor.ringtones.aurasoundeffects.R;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.Random;

/**
 * Walkthrough pager with a line indicator; the last page leads to the main activity.
 */
public class WalkThroughLines extends FragmentActivity {

    private static final String MAIN_ACTIVITY = "action.ACTION_MAIN";
    private static final Random RANDOM = new Random();

    /**
     * Text size for the Next label, the only text this screen styles.
     */
    private int FONT_SIZE = 14;

    private TextView initTextView(TextView tv, int fontSize, String font) {
        tv.setTextSize(fontSize);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), font));
        return tv;
    }

    private WalkthroughFragmentAdapter mAdapter;

    private ProgressBar showProgress;

    private AlphaAnimation alpha;

    private ImageButton nextButton;
    private TextView nextText;
    private ViewPager mPager;
    private PageIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walkthrough_lines);

        // Pages come from WalkthroughFragmentAdapter, with the base context used to read title
        // strings.
        mAdapter = new WalkthroughFragmentAdapter(getSupportFragmentManager(), getBaseContext());

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        showProgress = (ProgressBar) findViewById(R.id.showProgress);
        // Both alpha values are 0.5 with zero duration and fill-after, so the pager is dimmed to
        // half opacity at once and stays that way.
        alpha = new AlphaAnimation(0.5F, 0.5F);
        alpha.setDuration(0);
        alpha.setFillAfter(true);

        nextText = (TextView) findViewById(R.id.next_text);
        initTextView(nextText, FONT_SIZE, App.FONT);

        nextButton = (ImageButton) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The last page is the one whose index is the pager's child view count minus one;
                // for example, with two child views and current item 1, the screen is left.
                final int count = mPager.getChildCount();
                final int currentItem = mPager.getCurrentItem();
                final boolean isLast = currentItem == count - 1;
                if (isLast) {
                    // The button and its label are both hidden so nothing can be tapped while the
                    // progress bar shows.
                    nextButton.setVisibility(View.GONE);
                    nextText.setVisibility(View.GONE);
                    showProgress.setVisibility(View.VISIBLE);
                    mPager.startAnimation(alpha);
                    // An explicit intent names MainActivity directly, and finish() keeps Back from
                    // returning to the walkthrough.
                    startActivity(new Intent(WalkThroughLines.this, MainActivity.class));
                    finish();
                } else {
                    mPager.setCurrentItem(currentItem + 1);
                }
            }
        });

        // Labels the first page, since onPageSelected does not fire for the page shown first.
        updateButtonSyle(mPager.getCurrentItem());

        mIndicator = (LinePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);
        // The indicator took the pager's listener slot in setViewPager and passes page events on
        // to this listener.
        mIndicator
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        updateButtonSyle(position);
                    }
                });
    }

    /**
     * Shows final_text on the page that would end the walkthrough and next_text otherwise, using
     * the same child-count test as the Next click.
     */
    private void updateButtonSyle(final int currentItem) {
        final int count = mPager.getChildCount();
        final boolean isLast = currentItem == count - 1;
        if (isLast) {
            nextText.setText(getResources().getString(R.string.final_text));
        } else {
            nextText.setText(getResources().getString(R.string.next_text));
        }
    }
}
