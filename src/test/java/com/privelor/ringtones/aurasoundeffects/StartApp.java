/*
 * The start: Robolectric stands in for Android and does only the host's part. It starts the
 * launcher activity that the manifest names, lets the main thread run, starts in turn each activity
 * that the app asks for, and prints each screen's activity and the text it shows. It is run by the
 * README's start command (mvn -B -q test -Dtest=StartApp), not by the test command.
 */
package com.privelor.ringtones.aurasoundeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts from the manifest's launcher intent, just as the home screen would.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The loop ends when a screen starts nothing more.
        while (intent != null) {
            // Resolving through the package manager gives a class name for explicit intents and
            // for action-only ones alike, such as the main screen's custom action.
            String name = pm.resolveActivity(intent, 0).activityInfo.name;
            // setup runs create, start and resume; passing the intent lets the activity read its
            // action and extras.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            // Lets the main thread run for a while, as the device would, so that loaders finish.
            for (int i = 0; i < 20; i++) {
                // 20 rounds, each of 50 ms real sleep and 50 ms of looper time, give about one
                // second per screen.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            List<String> texts = new ArrayList<String>();
            // Starts at the window's root, so every view of the screen is walked.
            collectTexts(activity.getWindow().getDecorView(), texts);
            // Prints one line per screen, in the form class name, then (finished) if it closed
            // itself, then the list of texts.
            System.out.println(name + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
            // Only one started intent per screen is followed; any further starts from the same
            // screen are left unvisited.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth-first, so the texts come out in layout order.
     */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible skips its whole subtree, so only what the screen shows is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons count too, since Button is a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
