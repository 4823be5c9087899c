/*
 * Shows six promo image buttons, each given a different entry picked at random from App.promos,
 * plus two fixed buttons. A promo tap opens that entry's link through an ACTION_VIEW intent, the
 * other-apps button opens a URI from a string resource, and the not-now button finishes the
 * activity.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.util.Random;

public class CrossPromotionActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crosspromotion);
		//find all the views in this layout
		ImageButton btnPromo1 = (ImageButton)findViewById(R.id.btnPromo1);
		ImageButton btnPromo2 = (ImageButton)findViewById(R.id.btnPromo2);
		ImageButton btnPromo3 = (ImageButton)findViewById(R.id.btnPromo3);
		ImageButton btnPromo4 = (ImageButton)findViewById(R.id.btnPromo4);
		ImageButton btnPromo5 = (ImageButton)findViewById(R.id.btnPromo5);
		ImageButton btnPromo6 = (ImageButton)findViewById(R.id.btnPromo6);
		ImageButton ourOtherAppsButton = (ImageButton)findViewById(R.id.our_other_apps_button);
		ImageButton notNowButton = (ImageButton)findViewById(R.id.not_now_button);
		//put all our promo buttons into an array
		ImageButton buttons[] = {btnPromo1, btnPromo2, btnPromo3,
				btnPromo4, btnPromo5, btnPromo6};
		//randomly select 6 unique apps and install handlers
		Random rand = new Random();
		// Marks promo indices already used. Drawing repeats until it hits an unmarked index, so
		// App.promos must hold at least six entries or the while loop never ends.
		boolean map[] = new boolean[App.promos.length];
		for (int i = 0; i < buttons.length; i++) {
			int val = rand.nextInt(App.promos.length);
			while (map[val]) {
				// With eight promos, the sixth button redraws whenever a draw hits one of the five
				// used slots, a 5 in 8 chance each try.
				val = rand.nextInt(App.promos.length);
			}
			map[val] = true;
			// Each pass gets its own final ad, so each listener opens the promo drawn for its own
			// button.
			final PromoAd ad = App.promos[val];
			buttons[i].setImageResource(ad.getImgResId());
			buttons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLinkUrl()));
					CrossPromotionActivity.this.startActivity(myIntent);
				}
			});
		}
		//install handlers for the two buttons at the bottom
		ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getText returns a CharSequence, so it is made a String before parsing.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.other_apps_uri).toString()));
				CrossPromotionActivity.this.startActivity(myIntent);
			}
		});
		notNowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CrossPromotionActivity.this.finish();
			}
		});
	}
}
