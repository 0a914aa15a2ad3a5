package app.services;

import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's ChaCha20-Poly1305 key manager: registering it hands on to
 * Tink's ChaCha20Poly1305KeyManager.
 */
public final class ChaChaPolyKeys implements KeyRegistry.KeyManager {
    /**
     * The registrar passes 0; Tink's key manager takes no such value.
     */
    public ChaChaPolyKeys(int flags) {
    }

    @Override
    public final void register() throws GeneralSecurityException {
        ChaCha20Poly1305KeyManager.register(true);
    }
}
