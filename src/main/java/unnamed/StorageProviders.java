/*
 * Exposes one shared ProviderSwitch built with the argument 4.
 */
package unnamed;

public final class StorageProviders {

    public static final ProviderSwitch PROVIDER = new ProviderSwitch(4);
}
