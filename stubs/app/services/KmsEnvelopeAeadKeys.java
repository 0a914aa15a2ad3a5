package app.services;

import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's KMS envelope AEAD key manager: registering it hands on to
 * Tink's KmsEnvelopeAeadKeyManager.
 */
public final class KmsEnvelopeAeadKeys implements KeyRegistry.KeyManager {
    /**
     * The registrar passes 0; Tink's key manager takes no such value.
     */
    public KmsEnvelopeAeadKeys(int flags) {
    }

    @Override
    public final void register() throws GeneralSecurityException {
        KmsEnvelopeAeadKeyManager.register(true);
    }
}
