package unnamed;

/** The profile source of the provisioning metric; each value holds its number plus one. */
final class ProfileSourceMetric {
  public static final int UNSPECIFIED = 1;
  public static final int ACCM = 2;
  public static final int CARRIER_CONFIG = 3;
  public static final int STORED = 4;

  private ProfileSourceMetric() {}

  public static int getNumber(int value) {
    return value - 1;
  }
}
