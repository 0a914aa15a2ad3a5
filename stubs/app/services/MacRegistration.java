package app.services;

import com.google.crypto.tink.mac.MacConfig;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's MAC configuration: it hands on to Tink's MacConfig, which registers the MAC
 * key types and wrappers.
 */
public final class MacRegistration {
    public static void register() throws GeneralSecurityException {
        MacConfig.register();
    }
}
