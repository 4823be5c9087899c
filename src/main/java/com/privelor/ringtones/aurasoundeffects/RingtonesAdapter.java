/*
 * Binds provider cursor rows to the ringtone_row layout. newView inflates a row once, and
 * bindView, which the list calls again each time a row is reused, fills the name and the picture
 * from fixed column indexes in the provider's projection.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

/**
 * Shows each ringtone row with its name and picture.
 */
public class RingtonesAdapter extends CursorAdapter {

	public RingtonesAdapter(Context context, Cursor c) {
		// Flags 0 means no automatic requery and no content observer, so the adapter changes only
		// when a loader swaps in a new cursor.
		super(context, c, 0);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// With false the row is not attached yet but gets the parent's layout params; the list
		// adds it itself.
		return LayoutInflater.from(context).inflate(R.layout.ringtone_row, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.name)).setText(cursor.getString(RingtoneTableMetaData.NAME_COLUMN_INDEX));
		((ImageView) view.findViewById(R.id.image)).setImageResource(cursor.getInt(RingtoneTableMetaData.IMAGE_ID_COLUMN_INDEX));
	}
}
