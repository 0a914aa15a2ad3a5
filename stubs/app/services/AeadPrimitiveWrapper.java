package app.services;

import com.google.crypto.tink.aead.AeadWrapper;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AEAD primitive wrapper: registering it hands on to Tink's AeadWrapper.
 */
public final class AeadPrimitiveWrapper {
    public final void register() throws GeneralSecurityException {
        AeadWrapper.register();
    }
}
