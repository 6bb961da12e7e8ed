// Stand-in for protobuf's coded input, named as its callers use it; damaged bytes give InvalidProtoException.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** O(stream) reads a whole stream. */
public final class CodedInputStream extends ProtoInput {
  private CodedInputStream(byte[] buffer, int offset, int length) {
    super(buffer, offset, length);
  }

  public static CodedInputStream newInstance(InputStream stream) throws IOException {
    byte[] bytes = stream.readAllBytes();
    return new CodedInputStream(bytes, 0, bytes.length);
  }

  @Override
  InvalidProtoException invalid(String message) {
    return new InvalidProtoException(message);
  }

  @Override
  ProtoInput copy(byte[] buffer, int offset, int length) {
    return new CodedInputStream(buffer, offset, length);
  }
}
