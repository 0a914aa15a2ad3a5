package adsinternal;

import android.content.Context;

import adsinit.InitCompleteListener;

/**
 * Stand-in for the ads SDK's task that initializes on the secondary pool; it runs as the
 * background task does.
 */
public final class SecondaryInitTask extends BackgroundInitTask {
    public SecondaryInitTask(AdsSettingManager manager, Context context, InitCompleteListener listener) {
        super(manager, context, listener);
    }
}
