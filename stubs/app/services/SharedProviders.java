package app.services;

/**
 * Stand-in for the ads SDK's shared providers: the default one fills bindings that go unused.
 */
public final class SharedProviders {
    public static final ConstantProvider DEFAULT_PROVIDER = new ConstantProvider(null);
}
