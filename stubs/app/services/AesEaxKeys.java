package app.services;

import com.google.crypto.tink.aead.AesEaxKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-EAX key manager: registering it hands on to
 * Tink's AesEaxKeyManager.
 */
public final class AesEaxKeys implements KeyRegistry.KeyManager {
    @Override
    public final void register() throws GeneralSecurityException {
        AesEaxKeyManager.register(true);
    }
}
