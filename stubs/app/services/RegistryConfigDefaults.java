package app.services;

/**
 * Stand-in for Tink's default registry configuration marker, which the registrar only reads.
 */
public final class RegistryConfigDefaults {
    public static final int DEFAULT_VALUE = 0;
}
