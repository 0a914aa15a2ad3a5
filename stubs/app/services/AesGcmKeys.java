package app.services;

import com.google.crypto.tink.aead.AesGcmKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-GCM key manager: registering it hands on to
 * Tink's AesGcmKeyManager.
 */
public final class AesGcmKeys implements KeyRegistry.KeyManager {
    @Override
    public final void register() throws GeneralSecurityException {
        AesGcmKeyManager.register(true);
    }
}
