package app.services;

import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's XChaCha20-Poly1305 key manager: registering it hands on to
 * Tink's XChaCha20Poly1305KeyManager.
 */
public final class XChaChaPolyKeys implements KeyRegistry.KeyManager {
    /**
     * The registrar passes 0; Tink's key manager takes no such value.
     */
    public XChaChaPolyKeys(int flags) {
    }

    @Override
    public final void register() throws GeneralSecurityException {
        XChaCha20Poly1305KeyManager.register(true);
    }
}
