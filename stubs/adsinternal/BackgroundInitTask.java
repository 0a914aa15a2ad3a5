package adsinternal;

import android.content.Context;

import adsinit.InitCompleteListener;

/**
 * Stand-in for the ads SDK's task that initializes on a background thread.
 */
public class BackgroundInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final InitCompleteListener listener;

    public BackgroundInitTask(AdsSettingManager manager, Context context, InitCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.manager.initialize(this.context);
    }
}
