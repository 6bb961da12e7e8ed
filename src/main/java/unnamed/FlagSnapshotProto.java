/*
 * Gives the protobuf runtime what it asks for about a message with no fields, through one switch
 * in dynamicMethod. The class holds a single registered default instance and a parser that is
 * built once, on first request, and then cached in a volatile field.
 */
package unnamed;

/**
 * A flag value message that ValueParser parses from a flag's bytes; the app reads none of its
 * fields.
 */
public final class FlagSnapshotProto extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final FlagSnapshotProto DEFAULT_INSTANCE = new FlagSnapshotProto();

    static {
        ProtoMessage.registerDefaultInstance(FlagSnapshotProto.class, DEFAULT_INSTANCE);
    }

    private FlagSnapshotProto() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // Requests are 1-based, so method 1 lands on case 0. Method 2 lands on case 1, which has
        // no branch and falls to the null default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case 3:
                return new FlagSnapshotProto();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagSnapshotProto.class) {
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
