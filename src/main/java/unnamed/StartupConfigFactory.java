package unnamed;

import java.util.Map;

/** Provides the startup registry's dependency from the application context and the keyed overrides. */
public final class StartupConfigFactory implements RegistryDependencyProvider {
    private final ProviderHolder contextProvider;
    private final ProviderHolder overridesProvider;

    public StartupConfigFactory(ProviderHolder contextProvider, ProviderHolder overridesProvider) {
        this.contextProvider = contextProvider;
        this.overridesProvider = overridesProvider;
    }

    @Override
    public RegistryDependency get() {
        return new RegistryDependency(((ContextProvider) contextProvider).get(), (Map) overridesProvider.get());
    }
}
