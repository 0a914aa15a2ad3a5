/*
 * Forwards a mediation adapter's load failure to a remote MediationListener. It logs the adapter
 * class with the error code, message and domain, then reports the error three ways: as error info,
 * as code plus message, and as code alone.
 */
package app.services;

import android.os.RemoteException;

import ads.LoadError;

import mediation.MediationLoadCallback;

public final class MediationAdFailureListener implements MediationLoadCallback {
    public final MediationAdapterHolder adLoader;
    public final MediationListener listener;

    public MediationAdFailureListener(MediationAdapterHolder adLoader, MediationListener listener) {
        this.adLoader = adLoader;
        this.listener = listener;
    }

    @Override
    public final void onFailure(LoadError error) {
        // A RemoteException from any listener call is logged and skips the calls after it.
        try {
            Logger.debug(this.adLoader.adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.code + ". ErrorMessage = " + error.message + ". ErrorDomain = " + error.domain);
            this.listener.onAdFailedWithError(error.toErrorInfo());
            this.listener.onAdFailedWithMessage(error.code, error.message);
            this.listener.onAdFailedToLoad(error.code);
        } catch (RemoteException e) {
            Logger.error("", e);
        }
    }
}
