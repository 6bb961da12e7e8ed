// Stand-in for the I/O library's immutable byte string, under the name its callers use.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class eea {
  public final byte[] b;

  private eea(byte[] b) {
    this.b = b;
  }

  /** The UTF-8 bytes of the text. */
  public static eea s(String text) {
    return new eea(text.getBytes(StandardCharsets.UTF_8));
  }
}
