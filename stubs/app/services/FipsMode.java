package app.services;

import com.google.crypto.tink.config.TinkFips;

/**
 * Stand-in for Tink's FIPS switch: it asks Tink whether only FIPS-validated primitives are allowed.
 */
public final class FipsMode {
    public static boolean useOnlyFips() {
        return TinkFips.useOnlyFips();
    }
}
