// Stand-in for protobuf's internal constants: the empty byte array, and the number an unrecognized enum value lacks.
package unnamed;

public final class ProtoConstants {
  public static final byte[] EMPTY_BYTES = new byte[0];

  private ProtoConstants() {}

  public static int defaultValue() {
    return EnumNumbers.unrecognizedNumber();
  }
}
