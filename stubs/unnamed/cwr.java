// Stand-in for protobuf's coded input, named as its callers use it; damaged bytes give cyd.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** O(stream) reads a whole stream. */
public final class cwr extends ProtoInput {
  private cwr(byte[] buffer, int offset, int length) {
    super(buffer, offset, length);
  }

  public static cwr O(InputStream stream) throws IOException {
    byte[] bytes = stream.readAllBytes();
    return new cwr(bytes, 0, bytes.length);
  }

  @Override
  InvalidProtoException invalid(String message) {
    return new cyd(message);
  }

  @Override
  ProtoInput copy(byte[] buffer, int offset, int length) {
    return new cwr(buffer, offset, length);
  }
}
