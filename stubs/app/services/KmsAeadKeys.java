package app.services;

import com.google.crypto.tink.aead.KmsAeadKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's KMS AEAD key manager: registering it hands on to
 * Tink's KmsAeadKeyManager.
 */
public final class KmsAeadKeys implements KeyRegistry.KeyManager {
    @Override
    public final void register() throws GeneralSecurityException {
        KmsAeadKeyManager.register(true);
    }
}
