/*
 * Exposes one shared ProviderSwitch built with the argument 5.
 */
package unnamed;

public final class SchedulerProviders {

    public static final ProviderSwitch PROVIDER = new ProviderSwitch(5);
}
