/*
 * Fills standardAlphabet at class load with the b array of the ByteString encoded from the
 * standard Base64 characters A–Z, a–z, 0–9, + and /.
 */
package unnamed;

public final class Base64Codec {
    public static final byte[] standardAlphabet;

    static {
        epe shared = epe.a_2;
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
              "abcdefghijklmnopqrstuvwxyz" +
              "0123456789+/").b;
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
              "abcdefghijklmnopqrstuvwxyz" +
              "0123456789-_");
    }

}
