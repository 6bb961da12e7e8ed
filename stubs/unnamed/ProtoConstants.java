// Stand-in for protobuf's internal constants: empty bytes, an unknown enum value's number.
package unnamed;

public final class ProtoConstants {
  public static final byte[] EMPTY_BYTES = new byte[0];

  private ProtoConstants() {}

  public static int defaultValue() {
    return EnumNumbers.unrecognizedNumber();
  }
}
