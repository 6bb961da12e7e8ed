/*
 * Exposes one shared Sentinel, constructed with 6, as DEFAULT_INSTANCE.
 */
package unnamed;

public final class ProvisioningConstants {
  public static final Sentinel DEFAULT_INSTANCE = new Sentinel(6);
}
