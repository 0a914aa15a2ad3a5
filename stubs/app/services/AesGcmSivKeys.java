package app.services;

import com.google.crypto.tink.aead.AesGcmSivKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-GCM-SIV key manager: registering it hands on to
 * Tink's AesGcmSivKeyManager.
 */
public final class AesGcmSivKeys implements KeyRegistry.KeyManager {
    @Override
    public final void register() throws GeneralSecurityException {
        AesGcmSivKeyManager.register(true);
    }
}
