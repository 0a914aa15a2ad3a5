/*
 * A ValueFactory whose get builds one of two objects, chosen by the constructor used. Selector 0
 * asks ListenerSetModule for a listener set built from a registry and the default background
 * executor. Selector 1 wraps a delegated set in a ScheduledDispatcher with that executor and a
 * scheduled executor service. Whichever provider field a mode does not read holds
 * SharedProviders.DEFAULT_PROVIDER.
 */
package app.services;

import inject.Checks;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class SetProvider implements ValueFactory {
    public final ValueProvider executorProvider;
    public final int selector;
    public final Object source;
    public final ValueProvider setProvider;

    public SetProvider(ListenerSetModule module, ValueProvider provider) {
        this.selector = 0;
        this.source = module;
        this.setProvider = provider;
        this.executorProvider = SharedProviders.DEFAULT_PROVIDER;
    }

    public SetProvider(ValueProvider executorProvider, ValueProvider source) {
        this.selector = 1;
        this.setProvider = SharedProviders.DEFAULT_PROVIDER;
        this.executorProvider = executorProvider;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                ListenerRegistry registry = (ListenerRegistry) this.setProvider.get();
                TaskExecutor executor = BackgroundExecutors.DEFAULT;
                Checks.notNull(executor);
                Set listeners = ListenerSetModule.provideListeners(registry, executor);
                Checks.notNull(listeners);
                return listeners;
            // Any selector other than 0 takes this branch. source must be a ProviderHolder whose
            // delegate is a SetFactory, or the casts throw ClassCastException.
            default:
                TaskExecutor taskExecutor = BackgroundExecutors.DEFAULT;
                Checks.notNull(taskExecutor);
                ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
                Set set = ((SetFactory) ((ProviderHolder) this.source).delegate).get();
                return new ScheduledDispatcher(taskExecutor, service, new ListenerCollection(set));
        }
    }
}
