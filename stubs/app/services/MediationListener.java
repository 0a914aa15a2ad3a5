package app.services;

import android.os.RemoteException;

import ads.ErrorInfo;

/**
 * Stand-in for the ads SDK's remote mediation listener; the SDK hands one in.
 */
public interface MediationListener {
    void onAdFailedWithError(ErrorInfo errorInfo) throws RemoteException;

    void onAdFailedWithMessage(int code, String message) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}
