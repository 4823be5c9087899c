/*
 * Checks SdCardUtils against Robolectric's emulated external storage. It covers the ringtones path
 * with and without a trailing slash, and how quickHasStorage and isMediaWritable, with and without
 * its check, answer for a mounted card, a read-only card and a removed card.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SdCardUtilsTest {

    @Test
    public void ringtonesDirectoryIsThePublicOneWithOrWithoutTheSlash() {
        // getExternalStoragePublicDirectory exists only from API 8, which is Froyo, so the flag
        // must hold for the expected path below.
        assertTrue(App.IS_FROYO_OR_LATER);
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).toString();
        assertEquals(directory, SdCardUtils.getRingtonesDirectory(false));
        // true adds one slash, so a path ending in Ringtones becomes one ending in Ringtones/.
        assertEquals(directory + "/", SdCardUtils.getRingtonesDirectory(true));
    }

    @Test
    public void mountedCardIsWritableWhenItsDcimFolderIs() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(SdCardUtils.quickHasStorage());
        assertTrue(SdCardUtils.isMediaWritable(false));
        assertTrue(SdCardUtils.isMediaWritable(true));
        // After the calls above, a DCIM directory exists on the card even though the test never
        // made one.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").isDirectory());

        new File(Environment.getExternalStorageDirectory(), "DCIM").delete();
        // A plain file named DCIM in place of the folder makes the checked mode fail while the
        // card is still mounted.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").createNewFile());
        assertFalse(SdCardUtils.isMediaWritable(true));
    }

    @Test
    public void readOnlyCardIsUsableOnlyWithoutTheCheckAndRemovedCardNever() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // Read-only: quickHasStorage and the checked mode say no, while the unchecked mode still
        // says yes.
        assertFalse(SdCardUtils.quickHasStorage());
        assertTrue(SdCardUtils.isMediaWritable(false));
        assertFalse(SdCardUtils.isMediaWritable(true));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // A removed card fails every call.
        assertFalse(SdCardUtils.quickHasStorage());
        assertFalse(SdCardUtils.isMediaWritable(false));
        assertFalse(SdCardUtils.isMediaWritable(true));
    }
}
