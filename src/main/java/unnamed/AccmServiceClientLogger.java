/*
 * Holds the logger that PackageSignatures uses for its certificate fingerprint warnings.
 */
package unnamed;

public final class AccmServiceClientLogger {
  public static final FluentLogger logger =
      FluentLogger.forClassName(
          "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule$InterfacePrivate");
}
