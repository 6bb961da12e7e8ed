/*
 * Carries only the config set's name; dynamicMethod answers the runtime's numbered requests from a
 * default instance registered at class load, and builds the parser lazily on first use.
 */
package unnamed;

/** ACCM request for a carrier's latest profile config set, by name "profileConfigSets/<carrierId>". */
public final class FetchLatestConfigSetRequest extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final FetchLatestConfigSetRequest DEFAULT_INSTANCE = new FetchLatestConfigSetRequest();
    public String name = "";

    static {
        ProtoMessage.registerDefaultInstance(FetchLatestConfigSetRequest.class, DEFAULT_INSTANCE);
    }

    private FetchLatestConfigSetRequest() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // Request 1 yields byte 1 and request 7 the parser; request 2 matches no case and so
        // yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
            case 3:
                return new FetchLatestConfigSetRequest();
            case 4:
                // The builder request returns a ProtoBuilder, where the other messages here return
                // a MessageBuilder.
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // A second read under the class lock keeps concurrent first callers from each
                // creating a parser.
                if (parser == null) {
                    synchronized (FetchLatestConfigSetRequest.class) {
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
