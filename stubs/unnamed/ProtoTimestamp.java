// Stand-in for protobuf's Timestamp message under the name its callers use.
package unnamed;

public final class ProtoTimestamp extends Timestamp {
  public static final ProtoTimestamp DEFAULT_INSTANCE = new ProtoTimestamp();

  static {
    registerDefaultInstance(ProtoTimestamp.class, DEFAULT_INSTANCE);
  }

  ProtoTimestamp() {}
}
