/*
 * Hosts a swipeable pager of promo pages built by MobyportAdsFragmentAdapter, with a line
 * indicator bound to the same pager and three buttons below it. The Next button either moves
 * forward one page or, on the last page, hides itself, shows a progress bar, dims the pager and
 * starts the activity resolved from the MAIN_ACTIVITY action string before closing this screen.
 * The initial call and the indicator's page listener both run updateButtonSyle, which keeps the
 * Next label in step with the current page. Not now simply closes the screen, and the Google Play
 * button opens a link held in a string resource.
 */
package com.privelor.ringtones.walkthrough;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privelor.ringtones.aurasoundeffects.App;
import com.privelor.ringtones.aurasoundeffects.R;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.Random;

/**
 * Pager of promo pages with a line indicator and next / not now / other apps buttons.
 */
public class MobyportAds extends FragmentActivity {

    private static final String MAIN_ACTIVITY = "action.ACTION_MAIN";
    private static final Random RANDOM = new Random();

    /**
     * Text size for the logo and the button labels; the title is given 18 instead.
     */
    private int FONT_SIZE = 10;

    /**
     * Sets the size and an asset font on the view and returns the same view; the typeface is
     * loaded from assets again on every call.
     */
    private TextView initTextView(TextView tv, int fontSize, String font) {
        tv.setTextSize(fontSize);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), font));
        return tv;
    }

    private MobyportAdsFragmentAdapter mAdapter;

    private ProgressBar showProgress;

    private AlphaAnimation alpha;

    private ImageButton ourOtherAppsButton, notNowButton, nextButton;
    private TextView ourOtherAppsText, notNowText, nextText, title;
    private ViewPager mPager;
    private PageIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobyportads);

        // The base context gives the adapter access to resources for page titles.
        mAdapter = new MobyportAdsFragmentAdapter(getSupportFragmentManager(), getBaseContext());

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        showProgress = (ProgressBar) findViewById(R.id.showProgress);
        // Start and end alpha are both 0.5, the duration is zero and fill-after is on, so the
        // pager drops to half opacity at once and stays dimmed while the next activity starts.
        alpha = new AlphaAnimation(0.5F, 0.5F);
        alpha.setDuration(0);
        alpha.setFillAfter(true);

        ourOtherAppsButton = (ImageButton) findViewById(R.id.our_other_apps_button);
        notNowButton = (ImageButton) findViewById(R.id.not_now_button);
        nextButton = (ImageButton) findViewById(R.id.nextButton);

        title = (TextView) findViewById(R.id.title);
        TextView txtPromo = (TextView) findViewById(R.id.textLogo);
        ourOtherAppsText = (TextView) findViewById(R.id.our_other_apps_text);
        notNowText = (TextView) findViewById(R.id.not_now_text);
        nextText = (TextView) findViewById(R.id.next_text);

        initTextView(title, 18, App.FONT);
        initTextView(txtPromo, FONT_SIZE, App.FONT);
        initTextView(ourOtherAppsText, FONT_SIZE, App.FONT);
        initTextView(notNowText, FONT_SIZE, App.FONT);
        initTextView(nextText, FONT_SIZE, App.FONT);

        // The Next label set here is replaced almost at once by updateButtonSyle below.
        ourOtherAppsText.setText(R.string.google_play);
        notNowText.setText(R.string.not_now);
        nextText.setText(R.string.next);

        ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The URI is read from a string resource at click time and handed to whichever app
                // handles ACTION_VIEW for it.
                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getText(R.string.other_apps_uri).toString()));
                startActivity(appLinkIntent);
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Whether this is the last page is judged against mPager.getChildCount(), the
                // number of page views the pager currently holds; with two views held and current
                // item 1, 1 == 2 - 1, so the branch that leaves the screen runs.
                final int count = mPager.getChildCount();
                final int currentItem = mPager.getCurrentItem();
                final boolean isLast = currentItem == count - 1;
                if (isLast) {
                    // Hiding the button stops further taps while the next screen loads, and the
                    // visible progress bar fills its place.
                    nextButton.setVisibility(View.GONE);
                    showProgress.setVisibility(View.VISIBLE);
                    mPager.startAnimation(alpha);
                    // The target is resolved only by the action string, and finish() removes this
                    // screen so Back does not return to it.
                    startActivity(new Intent(MAIN_ACTIVITY));
                    finish();
                } else {
                    // Moving the page fires the page listener below, which updates the label.
                    mPager.setCurrentItem(currentItem + 1);
                }
            }
        });

        // Sets the label for the starting page, because onPageSelected does not fire for the page
        // shown first.
        updateButtonSyle(mPager.getCurrentItem());

        mIndicator = (LinePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);
        // The listener goes on the indicator rather than the pager, because setViewPager made the
        // indicator the pager's listener and it passes page events on to this one.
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
     * Uses the same child-count test as the Next click, so the label reads final_text exactly when
     * a tap would leave the screen; it runs once at start and again on each page selection.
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
