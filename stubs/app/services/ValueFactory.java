package app.services;

/**
 * Stand-in for the ads SDK's injection factory, a provider that builds its value.
 */
public interface ValueFactory extends ValueProvider {
}
