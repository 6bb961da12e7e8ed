// Stand-in for protobuf's Timestamp message under the name its callers use.
package unnamed;

public final class cki extends Timestamp {
  public static final cki DEFAULT_INSTANCE = new cki();

  static {
    registerDefaultInstance(cki.class, DEFAULT_INSTANCE);
  }

  cki() {}
}
