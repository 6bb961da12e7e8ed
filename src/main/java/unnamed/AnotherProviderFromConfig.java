/*
 * Returns the BatteryConfig held by the provider's ActivityGate, with ConfigFactory case 6 as the
 * fallback supplier; getClass throws NullPointerException if the result is null.
 */
package unnamed;

public final class AnotherProviderFromConfig implements InstanceProvider {
    private final ProviderHolder provider;

    public AnotherProviderFromConfig(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override // unnamed.InstanceProvider
    public final BatteryConfig get() {
        BatteryConfig config = (BatteryConfig) ((ActivityGate) ((FieldProviderHolder) this.provider).instance).orSupplier(new ConfigFactory(6));
        config.getClass();
        return config;
    }
}
