package app.services;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK's set factory: it gives the set of its providers' values.
 */
public final class SetFactory implements ValueProvider {
    public final ValueProvider[] providers;

    public SetFactory(ValueProvider... providers) {
        this.providers = providers;
    }

    @Override
    public final Set get() {
        Set values = new LinkedHashSet();
        for (ValueProvider provider : this.providers) {
            values.add(provider.get());
        }
        return values;
    }
}
