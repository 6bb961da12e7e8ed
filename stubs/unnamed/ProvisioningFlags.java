// Stand-in for the provisioning phenotype flags: each reads its value from the flag store, else its default (on).
package unnamed;

/** The values are stored under the flag names below in the app's config package, as Booleans. */
public final class ProvisioningFlags {
  public static final String DELAY_FOR_CONFIG_PROPAGATION = "delayForConfigPropagation";
  public static final String ENABLE_METRICS_LOGGING = "enableMetricsLogging";

  public static final Supplier<ProvisioningFlags> supplier = ProvisioningFlags::new;

  private ProvisioningFlags() {}

  public static boolean delayForConfigPropagation() {
    return read(DELAY_FOR_CONFIG_PROPAGATION);
  }

  public boolean enableMetricsLogging() {
    return read(ENABLE_METRICS_LOGGING);
  }

  private static boolean read(String flagName) {
    Object stored = FlagStore.appValue(flagName);
    return stored == null || (Boolean) stored;
  }
}
