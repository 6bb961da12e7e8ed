// Stand-in for protobuf's immutable byte string.
package unnamed;

import java.util.Arrays;

public final class ProfileBytes {
  public static final ProfileBytes EMPTY = new ProfileBytes(new byte[0]);

  private final byte[] bytes;

  private ProfileBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ProfileBytes copyFrom(byte[] bytes) {
    return new ProfileBytes(bytes.clone());
  }

  public int size() {
    return bytes.length;
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ProfileBytes && Arrays.equals(bytes, ((ProfileBytes) other).bytes);
  }

  @Override
  public int hashCode() {
    // ByteString's hash starts from the size, not 1, so the values differ.
    return Arrays.hashCode(bytes);
  }
}
