/*
 * Holds static values read across the app: two flags fixed once, when the class loads, from the
 * device's API level; a font path; and the ten promoted apps, which the promo screens show in
 * array order.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.os.Build;

/**
 * App-wide constants: the release checks, the font and the promos.
 */
public final class App {

	/**
	 * Compared once when the class loads and never again. SdCardUtilsTest asserts that it holds
	 * under its test runner.
	 */
	public static final boolean IS_FROYO_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;

	public static final boolean IS_HONEYCOMB_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/**
	 * A path inside assets.
	 */
	public static final String FONT = "fonts/font.ttf";

	/**
	 * The promoted apps: placeholder pictures and links.
	 */
	public static final PromoAd[] promos = {
			new PromoAd(R.drawable.promo1, "market://details?id=promo1"),
			new PromoAd(R.drawable.promo2, "market://details?id=promo2"),
			new PromoAd(R.drawable.promo3, "market://details?id=promo3"),
			new PromoAd(R.drawable.promo4, "market://details?id=promo4"),
			new PromoAd(R.drawable.promo5, "market://details?id=promo5"),
			new PromoAd(R.drawable.promo6, "market://details?id=promo6"),
			new PromoAd(R.drawable.promo7, "market://details?id=promo7"),
			new PromoAd(R.drawable.promo8, "market://details?id=promo8"),
			new PromoAd(R.drawable.promo9, "market://details?id=promo9"),
			new PromoAd(R.drawable.promo10, "market://details?id=promo10") };

	/**
	 * Private, so this holder of constants is never instantiated.
	 */
	private App() {
	}
}
