/*
 * Gives every screen test one way to start: create the activity, then poll the main looper until
 * the loading view shows the loader is done.
 */
package com.obvozo.alabrat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import dalvik.system.CloseGuard;

import org.robolectric.Robolectric;

/**
 * Starts MainActivity as Robolectric does for a user and waits for its database loader.
 */
final class Screens {
    static MainActivity startAndLoad() throws InterruptedException {
        // The screen keeps its database and last search cursor open; keep the leak reports out of
        // what the screen prints.
        CloseGuard.setEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(R.id.loading_indicator);
        // Up to 1000 rounds of 10 ms, about ten seconds. If loading never ends, the activity is
        // returned anyway, so later asserts fail instead of the test hanging.
        for (int tries = 0; loading.getVisibility() != View.GONE && tries < 1000; tries++) {
            Thread.sleep(10);
            // Running the queued main-looper tasks delivers the loader's result, which hides the
            // loading view.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
