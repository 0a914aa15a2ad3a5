package adsinternal;

import android.os.RemoteException;

import app.services.AdEventListener;

/**
 * Stand-in for the ads SDK's remote client: initializing completes at once through the callback it
 * holds, with no network.
 */
public final class AdsClient {
    public InitCallback initCallback;
    public AdEventListener eventListener;

    public final void setInitCallback(InitCallback initCallback) throws RemoteException {
        this.initCallback = initCallback;
    }

    public final void setEventListener(AdEventListener eventListener) throws RemoteException {
        this.eventListener = eventListener;
    }

    public final void initialize() {
        this.initCallback.onInitialized();
    }
}
