/*
 * Exposes one shared ProviderSwitch built with the argument 2.
 */
package unnamed;

public final class ClearcutProviders {

    public static final ProviderSwitch PROVIDER = new ProviderSwitch(2);
}
