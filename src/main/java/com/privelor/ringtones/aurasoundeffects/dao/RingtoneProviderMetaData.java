/*
 * Holds the authority, table and column names, content URIs, MIME types, projections and column
 * positions used by the provider, so callers and the provider build the same strings. The nested
 * table class adds the standard _ID column name through BaseColumns.
 */
package com.privelor.ringtones.aurasoundeffects.dao;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RingtoneProviderMetaData {

	private RingtoneProviderMetaData() {
		super();
	}

	/**
	 * The provider's UriMatcher registers all of its patterns under this authority, so every URI
	 * built here carries it.
	 */
	public static final String AUTHORITY = "com.privelor.ringtones.aurasoundeffects.provider.ringtone";

	public static final class RingtoneTableMetaData implements BaseColumns {

		private RingtoneTableMetaData() {
			super();

		}

		public static final String TABLE_NAME = "ringtones";

		public static final String RAW_ID = "raw_id";

		public static final String IMAGE_ID = "image_id";

		public static final String IS_SAVED = "is_saved";

		public static final String NAME = "name";

		public static final String IS_FAVORITE = "is_favorite";

		public static final String IS_PLAYING = "is_playing";
		
		public static final String IS_NEW = "is_new";
		

		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TABLE_NAME);

		/**
		 * Callers append the search text as a further path segment to form
		 * ".../ringtones/filter/<text>" for a name-prefix query.
		 */
		public static final Uri CONTENT_FILTER_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TABLE_NAME + "/filter");

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.aura.ringtone";

		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.aura.ringtone";

		/**
		 * The order of these columns is what the *_COLUMN_INDEX constants below refer to: a cursor
		 * queried with this projection has _ID at 0 and IS_NEW at 7.
		 */
		public static final String[] PROJECTION = { _ID, RAW_ID, IMAGE_ID,
				IS_SAVED, NAME, IS_FAVORITE, IS_PLAYING,IS_NEW };

		public static final String[] FAVORITE_PROJECTION = { _ID,
				IS_FAVORITE };

		public static final String[] PLAYING_PROJECTION = { _ID, IS_PLAYING };

		/**
		 * Column positions are valid only for cursors queried with PROJECTION; a shorter
		 * projection such as FAVORITE_PROJECTION has different positions.
		 */
		public static final int ID_COLUMN_INDEX = 0;

		public static final int RAW_ID_COLUMN_INDEX = 1;

		public static final int IMAGE_ID_COLUMN_INDEX = 2;

		public static final int IS_SAVED_COLUMN_INDEX = 3;

		public static final int NAME_COLUMN_INDEX = 4;

		public static final int IS_FAVORITE_COLUMN_INDEX = 5;

		public static final int IS_PLAYING_COLUMN_INDEX = 6;
		
		public static final int IS_NEW_COLUMN_INDEX = 7;

	}

}
