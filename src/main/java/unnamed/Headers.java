/*
 * Prebuilt HTTP/2 header constants for the https and http schemes, the POST and GET methods, the
 * gRPC content type and "te: trailers". They are created once in the static initializer and shared
 * by reference.
 */
package unnamed;

public final class Headers {
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header METHOD_GET;
    public static final Header METHOD_POST;
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header TE_TRAILERS;

    static {
        SCHEME_HTTPS = new Header(Header.TARGET_SCHEME, "https");
        SCHEME_HTTP = new Header(Header.TARGET_SCHEME, "http");
        METHOD_POST = new Header(Header.TARGET_METHOD, "POST");
        METHOD_GET = new Header(Header.TARGET_METHOD, "GET");
        CONTENT_TYPE_GRPC = new Header(GrpcUtils.CONTENT_TYPE_KEY.name, "application/grpc");
        TE_TRAILERS = new Header("te", "trailers");
    }
}
