/*
 * Exposes one shared ProviderSwitch built with the argument 3.
 */
package unnamed;

public final class MetricsProviders {

    public static final ProviderSwitch PROVIDER = new ProviderSwitch(3);
}
