/*
 * Holds one shared ProviderSwitch, created once with argument 6.
 */
package unnamed;

public final class ProvisionerConstants {
  public static final ProviderSwitch sharedInstance = new ProviderSwitch(6);
}
