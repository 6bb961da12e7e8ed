/*
 * Exposes one shared ProviderSwitch built with the argument 1.
 */
package unnamed;

public final class PrimesProviders {

    public static final ProviderSwitch PROVIDER = new ProviderSwitch(1);
}
