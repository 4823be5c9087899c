/*
 * Serves a table of sound entries to other components through a ContentProvider, backed by an
 * SQLite database that a nested open helper creates and fills with a fixed list of sounds on first
 * use. Each public operation first classifies the incoming Uri with the shared static UriMatcher,
 * then builds a table-wide, single-row or name-prefix statement, runs it on a database taken from
 * the helper, and notifies observers. Query serves all three URI shapes; update and delete serve
 * the table and single-row shapes; insert accepts only the table Uri. Raising the schema version
 * makes the helper drop and reseed the table, losing stored flags.
 */
package com.privelor.ringtones.aurasoundeffects.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.privelor.ringtones.aurasoundeffects.R;
import com.privelor.ringtones.aurasoundeffects.Ringtone;
import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

import java.util.HashMap;
import java.util.Map;

public class RingtoneProvider extends ContentProvider {

	private static final String TAG = "RingtoneProvider";
	public static final int INITIAL_CAPACITY = 116;
	/**
	 * Public static map shared by every instance in the process, created with room for
	 * INITIAL_CAPACITY entries.
	 */
	public static Map<Integer, Ringtone> soundMap = new HashMap<Integer, Ringtone>(
			INITIAL_CAPACITY);

	// initial flag values for the seeded records
	private static final int INIT_FAVORITE = 0;
	private static final int INIT_NEW = 0;
	private static final int INIT_SAVED = 0;

	// define the action and type parameters of the requests

	private static final int RINGTONES = 1;
	private static final int RINGTONE_ID = 2;
	private static final int RINGTONE_FILTER = 3;

	/**
	 * Built once in the static block; match returns UriMatcher.NO_MATCH for any unregistered Uri,
	 * which every switch below sends to its default branch.
	 */
	private static final UriMatcher sUriMatcher;

	// fill out the uri Matcher.
	static {
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// With the provider's authority, ".../ringtones" maps to RINGTONES and ".../ringtones/7"
		// to RINGTONE_ID, because "#" accepts only a numeric segment. ".../ringtones/filter/Bell"
		// maps to RINGTONE_FILTER, because "*" accepts any text. ".../ringtones/abc" matches
		// nothing.
		sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY, "ringtones",
				RINGTONES);
		sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY, "ringtones/#",
				RINGTONE_ID);
		sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY,
				"ringtones/filter/*", RINGTONE_FILTER);
	}

	/**
	 * Owns the schema of the single table. It creates the table and seeds every sound on first
	 * open, and drops and rebuilds it when the stored version is older than the one passed to
	 * super.
	 */
	private static class RingtonesOpenHelper extends SQLiteOpenHelper {

		// the create string
		private static final String RINGTONES_TABLE_CREATE = new StringBuilder(
				" CREATE TABLE IF NOT EXISTS ")
				.append(RingtoneTableMetaData.TABLE_NAME)
				.append(" (")
				.append(RingtoneTableMetaData._ID)
				.append(" INTEGER NOT NULL,")
				.append(RingtoneTableMetaData.RAW_ID)
				.append(" INTEGER,").append(RingtoneTableMetaData.IMAGE_ID)
				.append(" INTEGER,").append(RingtoneTableMetaData.IS_SAVED)
				.append(" INTEGER,").append(RingtoneTableMetaData.NAME)
				.append(" TEXT,").append(RingtoneTableMetaData.IS_FAVORITE)
				.append(" INTEGER,")
				.append(RingtoneTableMetaData.IS_PLAYING).append(" INTEGER,")
				.append(RingtoneTableMetaData.IS_NEW).append(" INTEGER")
				.append(", PRIMARY KEY ( ").append(RingtoneTableMetaData._ID)
				.append(" ), UNIQUE ( ").append(RingtoneTableMetaData._ID)
				.append(" ))").toString();

		/**
		 * Used only by onUpgrade to discard the old table before it is rebuilt.
		 */
		private static final String DROP_RINGTONES_TABLE = new StringBuilder(
				" DROP TABLE IF EXISTS ").append(
				RingtoneTableMetaData.TABLE_NAME).toString();

		// the TAG used for logging.
		private static final String TAG = "RingtonesOpenHelper";

		// app's context
		private static Context context;

		public RingtonesOpenHelper(Context context) {
			// Database file "aura.db" at schema version 15; opening an existing file with a lower
			// version runs onUpgrade, which wipes and reseeds the table.
			super(context, "aura.db", null, 15);
			// The static field is overwritten by every helper constructed, so it holds the context
			// of the most recent one.
			RingtonesOpenHelper.context = context;
		}

		/**
		 * Inserts one row per array entry inside a single transaction, so either every row commits
		 * or, on an escaping SQLException, none do. IS_PLAYING is never written here, so seeded
		 * rows leave it NULL.
		 */
		private void initTable(SQLiteDatabase db) {
			// set the ringtones array
			Ringtone[] ringtones = new Ringtone[] {
					// 1
					new Ringtone(1, R.raw.a1, R.drawable.a1, "Airhorn"),
					new Ringtone(2, R.raw.a2, R.drawable.a2, "Call Ringback"),
					// 3
					new Ringtone(3, R.raw.a3, R.drawable.a3, "Applause"),
					new Ringtone(4, R.raw.a4, R.drawable.a4, "Boing"),
					new Ringtone(5, R.raw.a5, R.drawable.a5, "Dj"),
					// 6
					new Ringtone(6, R.raw.a6, R.drawable.a6, "Brake"),
					new Ringtone(7, R.raw.a7, R.drawable.a7, "Broken"),
					new Ringtone(8, R.raw.a8, R.drawable.a8, "Bubbles"),
					// 9
					new Ringtone(9, R.raw.a9, R.drawable.a9, "Burp"),
					new Ringtone(10, R.raw.a10, R.drawable.a10, "Car Alarm"),
					new Ringtone(11, R.raw.a11, R.drawable.a11, "Car Lock"),
					// 12
					new Ringtone(12, R.raw.a12, R.drawable.a12, "Church Bell"),
					new Ringtone(13, R.raw.a13, R.drawable.a13, "Magic Sound"),
					new Ringtone(14, R.raw.a14, R.drawable.a14, "Coin"),
					// 15
					new Ringtone(15, R.raw.a15, R.drawable.a15, "Cough"),
					new Ringtone(16, R.raw.a16, R.drawable.a16, "Frog"),
					new Ringtone(17, R.raw.a17, R.drawable.a17, "Fireworks"),
					// 18
					new Ringtone(18, R.raw.a18, R.drawable.a18, "Mix Sounds"),
					new Ringtone(19, R.raw.a19, R.drawable.a19, "Cuckoo Clock"),
					new Ringtone(20, R.raw.a20, R.drawable.a20, "Door Bell"),
					// 21
					new Ringtone(21, R.raw.a21, R.drawable.a21, "Robot"),
					new Ringtone(22, R.raw.a22, R.drawable.a22, "Falling Man"),
					new Ringtone(23, R.raw.a23, R.drawable.a23, "Fart"),
					new Ringtone(24, R.raw.a24, R.drawable.a24, "Sci-fi Space"),
					new Ringtone(25, R.raw.a25, R.drawable.a25, "Formula"),
					new Ringtone(26, R.raw.a26, R.drawable.a26, "Phone Vibrate"),
					new Ringtone(27, R.raw.a27, R.drawable.a27, "Helicopter"),
					new Ringtone(28, R.raw.a28, R.drawable.a28, "Horn"),
					new Ringtone(29, R.raw.a29, R.drawable.a29, "Ignition"),
					new Ringtone(30, R.raw.a30, R.drawable.a30, "Kiss"),
					new Ringtone(31, R.raw.a31, R.drawable.a31, "Knock Knock"),
					new Ringtone(32, R.raw.a32, R.drawable.a32, "Laughing Baby"),
					new Ringtone(33, R.raw.a33, R.drawable.a33, "Laughing Man"),
					new Ringtone(34, R.raw.a34, R.drawable.a34, "Man Sneezing"),
					new Ringtone(35, R.raw.a35, R.drawable.a35, "Mario"),
					new Ringtone(36, R.raw.a36, R.drawable.a36, "Microwave"),
					new Ringtone(37, R.raw.a37, R.drawable.a37, "Morning Alarm"),
					new Ringtone(38, R.raw.a38, R.drawable.a38, "Motorcycle"),
					new Ringtone(39, R.raw.a39, R.drawable.a39, "Msn"),
					new Ringtone(40, R.raw.a40, R.drawable.a40, "Nature"),
					new Ringtone(41, R.raw.a41, R.drawable.a41, "Office Phone"),
					new Ringtone(42, R.raw.a42, R.drawable.a42,
							"Old Clock Alarm"),
					new Ringtone(43, R.raw.a43, R.drawable.a43, "Old Horn"),
					new Ringtone(44, R.raw.a44, R.drawable.a44, "Old Phone"),
					new Ringtone(45, R.raw.a45, R.drawable.a45,
							"Windows Explode"),
					new Ringtone(46, R.raw.a46, R.drawable.a46, "Plane"),
					new Ringtone(47, R.raw.a47, R.drawable.a47, "Turbo Engine"),
					new Ringtone(48, R.raw.a48, R.drawable.a48, "Rain"),
					new Ringtone(49, R.raw.a49, R.drawable.a49, "Rewind"),
					new Ringtone(50, R.raw.a50, R.drawable.a50, "Low Battery"),
					new Ringtone(51, R.raw.a51, R.drawable.a51,
							"Windows Error"), new Ringtone(52, R.raw.a52,
							R.drawable.a52, "Ship"), new Ringtone(53,
							R.raw.a53, R.drawable.a53, "Door Bell"),
					new Ringtone(54, R.raw.a54, R.drawable.a54, "Sneeze Baby"),
					new Ringtone(55, R.raw.a55, R.drawable.a55, "Snooring"),
					new Ringtone(56, R.raw.a56, R.drawable.a56, "Soundwave"),
					new Ringtone(57, R.raw.a57, R.drawable.a57, "Spray"),
					new Ringtone(58, R.raw.a58, R.drawable.a58, "Squeeze"),
					new Ringtone(59, R.raw.a59, R.drawable.a59, "Grasshopper"),
					new Ringtone(60, R.raw.a60, R.drawable.a60, "Thunderstorm"),
					new Ringtone(61, R.raw.a61, R.drawable.a61, "Train"),
					new Ringtone(62, R.raw.a62, R.drawable.a62, "Hey Psst"),
					new Ringtone(63, R.raw.a63, R.drawable.a63, "Water Splash"),
					new Ringtone(64, R.raw.a64, R.drawable.a64, "Waterdrops"),
					new Ringtone(65, R.raw.a65, R.drawable.a65, "Waves"),
					new Ringtone(66, R.raw.a66, R.drawable.a66, "Wha Wha"),
					new Ringtone(67, R.raw.a67, R.drawable.a67, "Bee"),
					new Ringtone(68, R.raw.a68, R.drawable.a68, "Rooster"),
					new Ringtone(69, R.raw.a69, R.drawable.a69, "Dying Phone"),
					new Ringtone(70, R.raw.a70, R.drawable.a70, "Toilet Flush"),
					new Ringtone(71, R.raw.a71, R.drawable.a71,
							"Bottle Open Sound"),
					new Ringtone(72, R.raw.a72, R.drawable.a72, "Cartoon Sound"),
					new Ringtone(73, R.raw.a73, R.drawable.a73, "Alarm Digital"),
					new Ringtone(74, R.raw.a74, R.drawable.a74, "Gargling"),
					new Ringtone(75, R.raw.a75, R.drawable.a75, "Busy Phone"),
					new Ringtone(76, R.raw.a76, R.drawable.a76, "Busy Tone"),
					new Ringtone(77, R.raw.a77, R.drawable.a77, "Digital"),
					new Ringtone(78, R.raw.a78, R.drawable.a78, "Electricity"),
					new Ringtone(79, R.raw.a79, R.drawable.a79, "Graffiti"),
					new Ringtone(80, R.raw.a80, R.drawable.a80, "Motorbike"),
					new Ringtone(81, R.raw.a81, R.drawable.a81, "Robot"),
					new Ringtone(82, R.raw.a82, R.drawable.a82, "Snooring"),
					new Ringtone(83, R.raw.a83, R.drawable.a83,
							"Msg From Space"),
					new Ringtone(84, R.raw.a84, R.drawable.a84, "Ufo Msg"),
					new Ringtone(85, R.raw.a85, R.drawable.a85, "Whistle"),
					new Ringtone(86, R.raw.a86, R.drawable.a86, "Exciting"),
					new Ringtone(87, R.raw.a87, R.drawable.a87, "Fireplace"),
					new Ringtone(88, R.raw.a88, R.drawable.a88, "Modem"),
					new Ringtone(89, R.raw.a89, R.drawable.a89, "Ship"),
					new Ringtone(90, R.raw.a90, R.drawable.a90, "Surprised"),
					new Ringtone(91, R.raw.a91, R.drawable.a91, "3d Water"),
					new Ringtone(92, R.raw.a92, R.drawable.a92, "3d gong"),
					new Ringtone(93, R.raw.a93, R.drawable.a93, "Annoying Alarm"),
					new Ringtone(94, R.raw.a94, R.drawable.a94, "Clock Ticking"),
					new Ringtone(95, R.raw.a95, R.drawable.a95, "Mixed Farm"),
					new Ringtone(96, R.raw.a96, R.drawable.a96, "Grasshopper"),
					new Ringtone(97, R.raw.a97, R.drawable.a97, "Mouthwash"),
					new Ringtone(98, R.raw.a98, R.drawable.a98, "Tractor"),
					new Ringtone(99, R.raw.a99, R.drawable.a99, "Bell"),
					new Ringtone(100, R.raw.a100, R.drawable.a100, "Bird Sound"),
					new Ringtone(101, R.raw.a101, R.drawable.a101, "Chicken"),
					new Ringtone(102, R.raw.a102, R.drawable.a102, "Email"),
					new Ringtone(103, R.raw.a103, R.drawable.a103, "Storm"),
					new Ringtone(104, R.raw.a104, R.drawable.a104, "Music Box"),
					new Ringtone(105, R.raw.a105, R.drawable.a105,
							"Pulse 3D Sound"),
					new Ringtone(106, R.raw.a106, R.drawable.a106, "Trumpet"),
					new Ringtone(107, R.raw.a107, R.drawable.a107, "Annoying Alarm"),
					new Ringtone(108, R.raw.a108, R.drawable.a108, "Ball"),
					new Ringtone(109, R.raw.a109, R.drawable.a109, "Cyber"),
					new Ringtone(110, R.raw.a110, R.drawable.a110, "Air Alarm"),
					new Ringtone(111, R.raw.a111, R.drawable.a111, "Annoying Sound"),
					new Ringtone(112, R.raw.a112, R.drawable.a112, "Beer"),
					new Ringtone(113, R.raw.a113, R.drawable.a113, "Classic Phone"),
					new Ringtone(114, R.raw.a114, R.drawable.a114, "Cow"),
					new Ringtone(115, R.raw.a115, R.drawable.a115, "Grasshopper"),
					new Ringtone(116, R.raw.a116, R.drawable.a116, "Waterdrop"),
					
					// New
					new Ringtone(117, R.raw.a117, R.drawable.a117, "Baby Sound", true),
					new Ringtone(118, R.raw.a118, R.drawable.a118, "Bullet Sound", true),
					new Ringtone(119, R.raw.a119, R.drawable.a119, "Busy Line", true),
					new Ringtone(120, R.raw.a120, R.drawable.a120, "Busy Phone Tone", true),
					new Ringtone(121, R.raw.a121, R.drawable.a121, "Ring Ring Ring", true),
					new Ringtone(122, R.raw.a122, R.drawable.a122, "Ticking Clock", true),
					new Ringtone(123, R.raw.a123, R.drawable.a123, "3D Birds", true),


			};

			// the values object to be added in the database
			ContentValues record;

			try {
				// One ContentValues object is reused for every row and emptied by record.clear()
				// after each insert; its initial capacity is the column count of the full
				// projection.
				record = new ContentValues(
						RingtoneTableMetaData.PROJECTION.length);
				// start a transaction
				db.beginTransaction();

				// SQLiteDatabase.insert reports a failed row, such as a repeated _ID, by returning
				// -1 rather than throwing, and the loop ignores that value and carries on with the
				// next entry.
				for (Ringtone rt : ringtones) {
					// fill the content value object
					record.put(RingtoneTableMetaData._ID, rt.getId());

					record.put(RingtoneTableMetaData.RAW_ID,
							rt.getRingtoneId());

					record.put(RingtoneTableMetaData.IMAGE_ID,
							rt.getImageId());

					// Every seeded row starts with its saved and favorite flags at 0, whatever the
					// Ringtone object holds.
					record.put(RingtoneTableMetaData.IS_SAVED,
							INIT_SAVED);
					record.put(RingtoneTableMetaData.NAME,
							rt.getTitle());
					record.put(RingtoneTableMetaData.IS_FAVORITE,
							INIT_FAVORITE);
					
					// Unlike the other flags, IS_NEW is copied from the Ringtone object itself
					// rather than from a constant.
					record.put(RingtoneTableMetaData.IS_NEW,
							rt.isNew());

					// insert the record in the database.
					db.insert(RingtoneTableMetaData.TABLE_NAME,
							RingtoneTableMetaData._ID, record);
					// Writes the contents of the first ringtone to the log at error level; no
					// other entry is logged.
					if(rt.getId() ==1)
						Log.e("1111",rt.toString());
					record.clear();
				}
				// Without this call, endTransaction in the finally block rolls back every row
				// inserted so far.
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				// The failure is only logged, so onCreate still completes: the table exists,
				// because it was created outside the transaction, but it is left empty.
				Log.e(TAG, "Cannot initialize the " + "ringtones table.");
			} finally {
				// end the transaction after everything or after a failure.
				db.endTransaction();
			}
		}

		/**
		 * SQLiteOpenHelper calls this only when the database file does not exist yet, on the first
		 * getWritableDatabase or getReadableDatabase call.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			Log.i(TAG, "Creating new tables: " + RINGTONES_TABLE_CREATE);
			// The table must exist before initTable runs, since the seeding inserts target it.
			db.execSQL(RINGTONES_TABLE_CREATE);
			initTable(db);
		}

		/**
		 * No migration is attempted: saved and favorite flags stored under the old version are
		 * discarded, and the table returns to its seeded state.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Log the version upgrade.
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");

			// The drop must come first, because CREATE TABLE IF NOT EXISTS in onCreate would
			// otherwise keep the old table, and reseeding would collide with its existing _ID
			// values.
			db.execSQL(DROP_RINGTONES_TABLE);
			onCreate(db);

		}
	}

	// the database helper
	private RingtonesOpenHelper mOpenHelper;

	/**
	 * Returns the number of rows removed. The caller's selection and selectionArgs are passed
	 * through unchanged, and a single-row Uri adds an _id condition in front of them.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// the database
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		// the count to be returned.
		int count;
		switch (sUriMatcher.match(uri)) {
		case RINGTONES:
			// Delete the records.
			count = db.delete(RingtoneTableMetaData.TABLE_NAME, selection,
					selectionArgs);
			break;
		// For ".../ringtones/7" the path segments are ["ringtones", "7"], so get(1) is "7". With
		// selection "is_saved=?" the clause becomes "_id=7 AND (is_saved=?)"; the "#" pattern
		// ensures the segment is numeric before it is pasted into SQL.
		case RINGTONE_ID:
			// get the id of the deleted record
			String ringtoneId = uri.getPathSegments().get(1);
			// delete the record.
			count = db.delete(RingtoneTableMetaData.TABLE_NAME,
					new StringBuilder(BaseColumns._ID)
							.append('=')
							.append(ringtoneId)
							.append(!TextUtils.isEmpty(selection) ? " AND ("
									+ selection + ")" : "").toString(),
					selectionArgs);
			break;
		// Filter URIs also land here, so rows cannot be deleted by name prefix.
		default:
			// the uri is neither RINGTONES nor RINGTONE_ID
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// notify the content observer.
		getContext().getContentResolver().notifyChange(uri, null);

		// return the deleted records count
		return count;
	}

	/**
	 * Filter URIs report the directory type, like the table Uri, because a prefix can match many
	 * rows; only ".../ringtones/<id>" reports the single-item type.
	 */
	@Override
	public String getType(Uri uri) {
		String contentType;
		switch (sUriMatcher.match(uri)) {
		case RingtoneProvider.RINGTONES:
			contentType = RingtoneTableMetaData.CONTENT_TYPE;
			break;
		case RINGTONE_ID:
			contentType = RingtoneTableMetaData.CONTENT_ITEM_TYPE;
			break;
		case RINGTONE_FILTER:
			contentType = RingtoneTableMetaData.CONTENT_TYPE;
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return contentType;
	}

	/**
	 * Only the table Uri is accepted, and the values must carry an explicit _ID, since the schema
	 * declares it NOT NULL and the check rejects a missing one before the database is opened.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// the inserted row id
		long rowId;
		switch (sUriMatcher.match(uri)) {
		case RINGTONES:
			// check the values content.
			if (!values.containsKey(RingtoneTableMetaData._ID))
				throw new SQLException("Failed to insert row because Ringtone ID"
						+ " is needed " + uri);
			// Logs the values at error level only when the inserted _ID is 1.
			if(values.getAsInteger(RingtoneTableMetaData._ID)==1)
				Log.e("provider",values.toString());
			// get the database
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			// insert the record.
			rowId = db.insert(RingtoneTableMetaData.TABLE_NAME,
					RingtoneTableMetaData._ID, values);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// return the uri of the inserted record if success, or throw an
		// exception for failure.
		if (rowId > 0) {
			// For rowId 42 this yields CONTENT_URI with "/42" appended, which the matcher later
			// classifies as RINGTONE_ID. A failed insert returns -1, which skips this branch and
			// reaches the exception below.
			Uri ringtoneUri = ContentUris.withAppendedId(
					RingtoneTableMetaData.CONTENT_URI, rowId);

			// notify the content observers about the changes.
			getContext().getContentResolver().notifyChange(ringtoneUri, null);

			return ringtoneUri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * Only constructs the helper; the database is opened, created and seeded lazily by the first
	 * getWritableDatabase or getReadableDatabase call in query, insert, update or delete.
	 */
	@Override
	public boolean onCreate() {
		Log.d(TAG, "Creating SQLite Open Helper.");
		mOpenHelper = new RingtonesOpenHelper(getContext());
		// Always true, since a constructor result is never null.
		return (mOpenHelper == null) ? false : true;
	}
	
	
	/**
	 * The Uri adds its own WHERE condition, if any; the caller's selection is then combined with
	 * it by SQLiteQueryBuilder.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		switch (sUriMatcher.match(uri)) {
		case RINGTONES: {
			qb.setTables(RingtoneTableMetaData.TABLE_NAME);
			break;
		}
		case RINGTONE_ID: {
			qb.setTables(RingtoneTableMetaData.TABLE_NAME);
			// The id segment is appended unquoted, which relies on the "#" pattern having admitted
			// only digits.
			qb.appendWhere(BaseColumns._ID + "=" + uri.getPathSegments().get(1));
			break;
		}
		case RINGTONE_FILTER: {
			qb.setTables(RingtoneTableMetaData.TABLE_NAME);
			// the filter text is quoted and escaped, matching names that start with it
			qb.appendWhere(RingtoneTableMetaData.NAME + " like ");
			// For ".../ringtones/filter/bell" this appends 'bell%', so names such as "Bell" match;
			// SQLite LIKE ignores ASCII case. Any "%" or "_" inside the filter text also acts as a
			// wildcard.
			qb.appendWhereEscapeString(uri.getPathSegments().get(2) + "%");
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();

		// groupBy, having and limit are always null, so callers can only filter, project and sort.
		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder, null);

		// getCount runs the query immediately, so the empty case can be detected here.
		int count = c.getCount();

		if (count == 0) {
			// The SQL is rebuilt only to log it; the empty cursor is still returned to the caller.
			String logString = qb.buildQuery(projection, selection,
					selectionArgs, null, null, sortOrder, null);
			Log.e(TAG, "The query returned no results: " + logString);
		}

		// The cursor is registered on the request Uri, so the notifyChange calls made by insert,
		// update and delete refresh it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}
	
	/**
	 * Same Uri handling and WHERE composition as delete, but it changes the given columns instead
	 * of removing rows. It returns the count of rows affected, and observers are notified even
	 * when that count is 0.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count;
		switch (sUriMatcher.match(uri)) {
		case RINGTONES: {
			// Perform the update
			count = db.update(RingtoneTableMetaData.TABLE_NAME, values,
					selection, selectionArgs);
			break;
		}
		case RINGTONE_ID: {
			// For ".../ringtones/12" with no selection, the clause is just "_id=12", so only that
			// row's values change.
			String ringtoneId = uri.getPathSegments().get(1);
			count = db.update(
					RingtoneTableMetaData.TABLE_NAME,
					values,
					new StringBuilder(BaseColumns._ID)
							.append('=')
							.append(ringtoneId)
							.append(!TextUtils.isEmpty(selection) ? " AND ("
									+ selection + ")" : "").toString(),
					selectionArgs);
			break;
		}
		// Filter URIs cannot be used to update rows.
		default: {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
