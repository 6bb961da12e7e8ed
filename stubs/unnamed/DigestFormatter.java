// Stand-in for the maker's base-16 encoding: bytes as upper-case hex digits.
package unnamed;

public final class DigestFormatter {
  private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

  private DigestFormatter() {}

  public static String format(byte[] bytes) {
    StringBuilder hex = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      hex.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
    }
    return hex.toString();
  }
}
