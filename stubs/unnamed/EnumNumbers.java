// Stand-in for protobuf's enum number helper: an unrecognized enum value has no number.
package unnamed;

public final class EnumNumbers {
  private EnumNumbers() {}

  public static int unrecognizedNumber() {
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
