package app.services;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's registry: each call hands on to Tink, which keeps the registrations.
 */
public final class KeyRegistry {
    /**
     * A key type that registers its Tink key manager.
     */
    public interface KeyManager {
        void register() throws GeneralSecurityException;
    }

    public static void registerWrapper(AeadPrimitiveWrapper wrapper) throws GeneralSecurityException {
        wrapper.register();
    }

    public static void registerKeyManager(KeyManager keyManager) throws GeneralSecurityException {
        keyManager.register();
    }
}
