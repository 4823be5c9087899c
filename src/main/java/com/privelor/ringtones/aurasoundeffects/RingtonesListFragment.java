/*
 * Lists ringtones from the ringtone content provider: onActivityCreated queries it, wraps the
 * cursor in a RingtonesAdapter, hides the list behind a progress view and starts loader 0 with
 * this fragment as its callbacks.
 */
package com.privelor.ringtones.aurasoundeffects;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData;

public class RingtonesListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor>{

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setEmptyText(getString(R.string.error_no_items));
        setHasOptionsMenu(true);
        // The nulls ask for every column and row; the activity manages this cursor's lifecycle.
        Cursor c = getActivity().managedQuery(RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI, null, null, null, null);
        mAdapter = new RingtonesAdapter(getActivity(), c);
        setListAdapter(mAdapter);
        this.getListView().setDivider(null);
        setListShown(false);
        getLoaderManager().initLoader(0, null, this);
       
    }
}
