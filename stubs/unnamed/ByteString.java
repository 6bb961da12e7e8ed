// Stand-in for the I/O library's immutable byte string, under the name its callers use.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteString {
  public final byte[] b;

  private ByteString(byte[] b) {
    this.b = b;
  }

  /** The UTF-8 bytes of the text. */
  public static ByteString encodeUtf8(String text) {
    return new ByteString(text.getBytes(StandardCharsets.UTF_8));
  }
}
