/*
 * Returns the NetworkConfig held by the provider's ActivityGate, with ConfigFactory case 4 as the
 * fallback supplier; getClass throws NullPointerException if the result is null.
 */
package unnamed;

public final class ProviderFromConfig implements InstanceProvider {
    private final ProviderHolder provider;

    public ProviderFromConfig(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override // unnamed.InstanceProvider
    public final NetworkConfig get() {
        NetworkConfig config = (NetworkConfig) ((ActivityGate) ((FieldProviderHolder) this.provider).instance).orSupplier(new ConfigFactory(4));
        config.getClass();
        return config;
    }
}
