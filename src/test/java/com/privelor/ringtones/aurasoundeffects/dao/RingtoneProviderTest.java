/*
 * Exercises the ringtone content provider through a ContentResolver. It covers the 123 seeded
 * rows, lookups by id and by name prefix, insert, update and delete by id and over the whole
 * table, the MIME type for each URI, and the errors for a missing id, an unknown path and writes
 * to the read-only filter URI.
 */
package com.privelor.ringtones.aurasoundeffects.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {

    /**
     * Robolectric routes the provider's authority to the provider in a fresh application for each
     * test, so every test starts from the seeded rows.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private List<String> names(Uri uri) {
        List<String> names = new ArrayList<String>();
        // Sorted by _ID, so names come in id order; a query that matches nothing gives an empty
        // list here.
        Cursor c = resolver.query(uri, RingtoneTableMetaData.PROJECTION, null, null, RingtoneTableMetaData._ID);
        while (c.moveToNext()) {
            names.add(c.getString(RingtoneTableMetaData.NAME_COLUMN_INDEX));
        }
        c.close();
        return names;
    }

    @Test
    public void queriesTheSeededSoundsAllByIdAndByNameStart() {
        Cursor all = resolver.query(RingtoneTableMetaData.CONTENT_URI, RingtoneTableMetaData.PROJECTION, null, null, null);
        // PROJECTION's order is the column order, which the *_COLUMN_INDEX constants rely on when
        // reading a cursor.
        assertEquals(123, all.getCount());
        assertArrayEquals(RingtoneTableMetaData.PROJECTION, all.getColumnNames());
        all.close();
        // Appending id 5 selects exactly one row.
        assertEquals(List.of("Dj"), names(ContentUris.withAppendedId(RingtoneTableMetaData.CONTENT_URI, 5)));
        // The filter matches names starting with Car, in id order; Cartoon Sound counts, so it is
        // a plain prefix and not a word match.
        assertEquals(List.of("Car Alarm", "Car Lock", "Cartoon Sound"),
                names(Uri.withAppendedPath(RingtoneTableMetaData.CONTENT_FILTER_URI, "Car")));
    }

    @Test
    public void insertsUpdatesAndDeletesByIdAndOnTheWholeTable() {
        ContentValues values = new ContentValues();
        // The caller supplies the _id; the returned URI is the table URI with that id appended.
        values.put(RingtoneTableMetaData._ID, 200);
        values.put(RingtoneTableMetaData.NAME, "Test Sound");
        Uri uri = resolver.insert(RingtoneTableMetaData.CONTENT_URI, values);
        assertEquals(ContentUris.withAppendedId(RingtoneTableMetaData.CONTENT_URI, 200), uri);
        assertEquals(List.of("Test Sound"), names(uri));

        values.clear();
        values.put(RingtoneTableMetaData.IS_FAVORITE, 1);
        // Updating by id touches one row. The whole table has 124, the 123 seeded rows plus the
        // insert, and the call returns that count.
        assertEquals(1, resolver.update(uri, values, null, null));
        assertEquals(124, resolver.update(RingtoneTableMetaData.CONTENT_URI, values, null, null));
        assertEquals(1, resolver.delete(uri, null, null));
        // A deleted id gives an empty result, not an error.
        assertEquals(List.of(), names(uri));
        // Only the seeded rows are left, so a whole-table delete removes and counts 123.
        assertEquals(123, resolver.delete(RingtoneTableMetaData.CONTENT_URI, null, null));
    }

    @Test
    public void answersTypesAndRefusesWhatItCannotServe() {
        Uri filter = Uri.withAppendedPath(RingtoneTableMetaData.CONTENT_FILTER_URI, "Car");
        assertEquals(RingtoneTableMetaData.CONTENT_TYPE, resolver.getType(RingtoneTableMetaData.CONTENT_URI));
        assertEquals(RingtoneTableMetaData.CONTENT_ITEM_TYPE,
                resolver.getType(ContentUris.withAppendedId(RingtoneTableMetaData.CONTENT_URI, 5)));
        // The filter URI reports the directory type, since it can match many rows.
        assertEquals(RingtoneTableMetaData.CONTENT_TYPE, resolver.getType(filter));
        try {
            // Empty values carry no _id; the provider refuses them with an SQLException that
            // reaches the test.
            resolver.insert(RingtoneTableMetaData.CONTENT_URI, new ContentValues());
            fail("insert without an _id");
        } catch (SQLException expected) {
        }
        // A path the provider does not serve, under the provider's own authority.
        Uri unknown = Uri.parse("content://" + RingtoneProviderMetaData.AUTHORITY + "/sounds");
        // Each call must throw IllegalArgumentException: a query on the unknown path, and a delete
        // or an update on the filter URI, which serves reads only.
        for (Runnable call : new Runnable[] {
                () -> resolver.query(unknown, null, null, null, null),
                () -> resolver.delete(filter, null, null),
                () -> resolver.update(filter, new ContentValues(), null, null) }) {
            try {
                call.run();
                fail("an unknown or read-only uri");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
