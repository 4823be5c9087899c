/*
 * Starts MainActivity under Robolectric and checks what its ringtone list shows once the loader is
 * done: all 123 seeded rows with the first row's name and picture, or, after the table is emptied,
 * the empty view with its error text.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privelor.ringtones.aurasoundeffects.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the main screen and waits until loader 0 has shown the list. */
    private ListView shownList() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListFragment fragment = (ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.ringtones);
        // The list's parent is the container that setListShown hides and shows, so its visibility
        // tells when loading is done.
        View listContainer = (View) fragment.getListView().getParent();
        // Polls up to 200 times, 10 ms apart, about two seconds: the cursor loads off the main
        // thread, and its result arrives only when the main looper is idled.
        for (int i = 0; i < 200 && listContainer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if two seconds of idling never showed the list.
        assertEquals(View.VISIBLE, listContainer.getVisibility());
        return fragment.getListView();
    }

    @Test
    public void listsTheBuiltInSoundsByNameAndPicture() throws InterruptedException {
        ListView list = shownList();
        assertEquals(123, list.getAdapter().getCount());
        // With no recycled view, getView runs both newView and bindView, so row 0 comes back
        // already filled.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Airhorn", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.a1, shadowOf(((ImageView) row.findViewById(R.id.image))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmptyTableShowsNoItems() throws InterruptedException {
        // Runs before the activity starts, so the loader's first query finds no rows. Robolectric
        // builds a fresh application for each test, so the other test still sees the seeded rows.
        RuntimeEnvironment.getApplication().getContentResolver().delete(RingtoneTableMetaData.CONTENT_URI, null, null);
        ListView list = shownList();
        TextView empty = (TextView) list.getEmptyView();
        // The list shows its empty view because the adapter holds no items.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_items), empty.getText().toString());
        assertTrue(list.getAdapter().isEmpty());
    }
}
