package adsinternal;

import adsinit.InitCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's initialization callback: it marks the manager initialized and tells
 * each waiting listener.
 */
public final class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }

    public final void onInitialized() {
        List<InitCompleteListener> waiting;
        synchronized (this.manager.lock) {
            this.manager.initializing = false;
            this.manager.initialized = true;
            waiting = new ArrayList<>(this.manager.listeners);
            this.manager.listeners.clear();
        }
        for (InitCompleteListener listener : waiting) {
            listener.onComplete();
        }
    }
}
