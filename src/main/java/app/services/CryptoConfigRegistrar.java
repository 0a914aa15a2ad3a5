/*
 * Registers AEAD key managers and the AEAD primitive wrapper with KeyRegistry, once when the class
 * is first initialized and again on each direct call to registerAll. Registration has two tiers:
 * MAC registration plus AES-CTR-HMAC and AES-GCM always, then the remaining types only outside
 * FIPS-only mode, with AES-GCM-SIV also depending on the installed cipher provider.
 */
package app.services;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoConfigRegistrar {
    public static final String AES_CTR_HMAC_AEAD_TYPE_URL;
    public static final String AES_GCM_TYPE_URL;

    static {
        // One instance of each key manager class is created before anything is registered. A
        // GeneralSecurityException from registerAll is rethrown as ExceptionInInitializerError, so
        // the class fails to load.
        new AesCtrHmacAeadKeys();
        AES_CTR_HMAC_AEAD_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
        new AesGcmKeys();
        AES_GCM_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
        new AesGcmSivKeys();
        new AesEaxKeys();
        new KmsAeadKeys();
        new KmsEnvelopeAeadKeys(0);
        new ChaChaPolyKeys(0);
        new XChaChaPolyKeys(0);
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        KeyRegistry.registerWrapper(new AeadPrimitiveWrapper());
        MacRegistration.register();
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeys());
        KeyRegistry.registerKeyManager(new AesGcmKeys());
        // The remaining key types are not registered in FIPS-only mode
        if (FipsMode.useOnlyFips()) {
            return;
        }
        KeyRegistry.registerKeyManager(new AesEaxKeys());
        boolean gcmSivAvailable = false;
        try {
            // Probes the providers: getInstance throws if none offers AES/GCM-SIV/NoPadding, and
            // the exception is swallowed so the flag stays false.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivAvailable = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
        // AES-GCM-SIV keys only when the provider supports the cipher
        if (gcmSivAvailable) {
            KeyRegistry.registerKeyManager(new AesGcmSivKeys());
        }
        KeyRegistry.registerKeyManager(new ChaChaPolyKeys(0));
        KeyRegistry.registerKeyManager(new KmsAeadKeys());
        KeyRegistry.registerKeyManager(new KmsEnvelopeAeadKeys(0));
        KeyRegistry.registerKeyManager(new XChaChaPolyKeys(0));
    }
}
