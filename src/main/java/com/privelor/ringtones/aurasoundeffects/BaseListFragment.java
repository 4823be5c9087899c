/*
 * Loads every row of the ringtone provider with its fixed projection through a CursorLoader, hands
 * each new cursor to the adapter and then reveals the list. The class does not implement
 * LoaderCallbacks, so a subclass must register these methods with the loader and must set mAdapter
 * before they run.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

/**
 * A list of the provider's ringtones: the adapter and the loader callbacks that fill it.
 */
public class BaseListFragment extends ListFragment {

	/**
	 * Must be non-null before onLoadFinished or onLoaderReset runs, or they throw
	 * NullPointerException.
	 */
	protected RingtonesAdapter mAdapter;

	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), RingtoneTableMetaData.CONTENT_URI,
				RingtoneTableMetaData.PROJECTION, null, null, null);
	}

	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mAdapter.swapCursor(data);
		// Until this runs the fragment shows its progress view; MainActivityTest waits for this
		// switch.
		setListShown(true);
	}

	public void onLoaderReset(Loader<Cursor> loader) {
		// Null takes the old cursor out of the adapter, so nothing reads it once the loader closes
		// it.
		mAdapter.swapCursor(null);
	}
}
