/*
 * Keeps a single flag in a private preferences file named apprater. A missing key counts as true,
 * and the first read writes false, so the flag changes only once for the life of the install.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in the app's preferences whether the app has run before.
 */
public class AppRater {

	private static final String PREFS_NAME = "apprater";
	private static final String FIRST_TIME = "first_time";

	/**
	 * True on the first call only; every later call, also after a restart, gives false.
	 */
	public static boolean isFirstTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		boolean firstTime = prefs.getBoolean(FIRST_TIME, true);
		if (firstTime) {
			// commit writes synchronously, so false is stored before this returns and a second
			// call made at once cannot also see true.
			prefs.edit().putBoolean(FIRST_TIME, false).commit();
		}
		return firstTime;
	}
}
