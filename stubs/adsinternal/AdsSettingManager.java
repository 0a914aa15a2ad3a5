package adsinternal;

import android.content.Context;

import adsinit.InitCompleteListener;

import ads.RequestSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager, one shared instance. Its client initializes at once
 * and goes to no network.
 */
public final class AdsSettingManager {
    private static AdsSettingManager instance;
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public RequestSettings requestSettings = new RequestSettings(new ArrayList<>());

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public final void prepareClient(Context context) {
        this.client = new AdsClient();
    }

    public final void initialize(Context context) {
        this.client.initialize();
    }

    /**
     * Whether initialization has completed.
     */
    public final boolean getStatus() {
        synchronized (this.lock) {
            return this.initialized;
        }
    }
}
