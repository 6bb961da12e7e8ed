package unnamed;

public final class AccmServiceClientLogger {
  public static final ClassLogger logger =
      ClassLogger.forClassName(
          "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule$InterfacePrivate");
}
