package app.services;

import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-CTR-HMAC-AEAD key manager: registering it hands on to
 * Tink's AesCtrHmacAeadKeyManager.
 */
public final class AesCtrHmacAeadKeys implements KeyRegistry.KeyManager {
    @Override
    public final void register() throws GeneralSecurityException {
        AesCtrHmacAeadKeyManager.register(true);
    }
}
