/*
 * Carries one string, name, to the protobuf runtime. dynamicMethod answers the runtime's 1-based
 * requests with a byte 1, message info, a new instance, a ProtoBuilder, the default instance, or a
 * lazily built parser that threads share.
 */
package unnamed;

/** ACCM request for one version of a carrier's profile config set, by name "profileConfigSets/<carrierId>@<version>". */
public final class GetProfileConfigSetRequest extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final GetProfileConfigSetRequest DEFAULT_INSTANCE = new GetProfileConfigSetRequest();
    /**
     * name starts as an empty string in every new instance, DEFAULT_INSTANCE included, so an unset
     * request never holds null.
     */
    public String name = "";

    static {
        ProtoMessage.registerDefaultInstance(GetProfileConfigSetRequest.class, DEFAULT_INSTANCE);
    }

    private GetProfileConfigSetRequest() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array holds a single entry, where the fieldless flag messages pass an
                // empty array.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
            case 3:
                return new GetProfileConfigSetRequest();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GetProfileConfigSetRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
