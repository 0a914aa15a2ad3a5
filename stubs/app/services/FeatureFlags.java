package app.services;

/**
 * Stand-in for the ads SDK's feature flags: both are off, so initialization runs on the calling
 * thread.
 */
public final class FeatureFlags {
    public static final ConstantProvider backgroundInit = new ConstantProvider(Boolean.FALSE);
    public static final ConstantProvider secondaryInit = new ConstantProvider(Boolean.FALSE);
}
