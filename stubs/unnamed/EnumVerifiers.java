// Stand-in for protobuf-lite's enum verifiers that message infos name (no range is checked).
package unnamed;

public final class EnumVerifiers {
  public static final Object PROFILE = new Object();
  public static final Object RANGE = new Object();
  public static final Object REPORT = new Object();
  public static final Object SESSION = new Object();
  public static final Object VERSION = new Object();
  public static final Object bufferSpecVerifier = new Object();
  public static final Object configEntryModeVerifier = new Object();

  private EnumVerifiers() {}
}
