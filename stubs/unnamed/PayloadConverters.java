// Stand-in for the flag library's payload converters: the converted form of a payload's message is
// the message itself here.
package unnamed;

public final class PayloadConverters {
    private PayloadConverters() {}

    public static Object convertTokenInfo(TokenInfo tokenInfo) {
        return tokenInfo;
    }

    public static Object convertHolder(Holder holder) {
        return holder;
    }
}
