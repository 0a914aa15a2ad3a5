package app.services;

import android.content.Context;

/**
 * Stand-in for the ads SDK's constants and their start-up, which has nothing to read here.
 */
public final class AdConstants {
    public static final String THREADED_INIT_ENABLED = "threaded_init_enabled";

    public static void initialize(Context context) {
    }
}
