/*
 * Checks that, after one registration call, five AEAD key templates and one HMAC template yield
 * keysets whose primitives round-trip data.
 */
package app.services;

import static org.junit.Assert.assertArrayEquals;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.RegistryConfiguration;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CryptoConfigRegistrarTest {
    @Test
    public void registeredKeyTypesEncryptAndAuthenticate() throws Exception {
        // Must come before KeyTemplates.get and getPrimitive, which look templates, key types and
        // wrappers up in Tink's registry.
        CryptoConfigRegistrar.registerAll();
        // Non-ASCII text makes the plaintext multi-byte UTF-8 rather than one byte per character.
        byte[] plaintext = "نص للتجربة".getBytes(StandardCharsets.UTF_8);
        byte[] associatedData = "alabrat".getBytes(StandardCharsets.UTF_8);
        for (String template : new String[]{"AES128_GCM", "AES128_CTR_HMAC_SHA256", "AES128_EAX", "CHACHA20_POLY1305", "XCHACHA20_POLY1305"}) {
            Aead aead = KeysetHandle.generateNew(KeyTemplates.get(template)).getPrimitive(RegistryConfiguration.get(), Aead.class);
            // The template name is the assertion message, so a failure says which key type broke.
            // The same associated data must go to both calls, or decryption throws.
            assertArrayEquals(template, plaintext, aead.decrypt(aead.encrypt(plaintext, associatedData), associatedData));
        }
        Mac mac = KeysetHandle.generateNew(KeyTemplates.get("HMAC_SHA256_128BITTAG")).getPrimitive(RegistryConfiguration.get(), Mac.class);
        // There is no assert here: verifyMac throws GeneralSecurityException on a mismatched tag,
        // and that fails the test.
        mac.verifyMac(mac.computeMac(plaintext), plaintext);
    }
}
