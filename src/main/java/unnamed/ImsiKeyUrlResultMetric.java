package unnamed;

/** The IMSI key URL result of the provisioning metric; each value holds its number plus one. */
final class ImsiKeyUrlResultMetric {
  public static final int UNSPECIFIED = 1;
  public static final int OVERRIDE_SUCCEEDED = 2;
  public static final int OVERRIDE_FAILED = 3;
  public static final int OVERRIDE_REJECTED = 4;
  public static final int OVERRIDE_ERROR = 5;
  public static final int NO_KEY_URL = 6;

  private ImsiKeyUrlResultMetric() {}

  public static int getNumber(int value) {
    return value - 1;
  }
}
