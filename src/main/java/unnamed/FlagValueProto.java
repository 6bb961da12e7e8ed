/*
 * Describes a message with no fields to the protobuf runtime. Registration of DEFAULT_INSTANCE at
 * class load comes first; the later requests to dynamicMethod return that instance, fresh
 * instances, builders and one lazily created parser.
 */
package unnamed;

/**
 * A flag value message that ValueParser parses from a flag's bytes; the app reads none of its
 * fields.
 */
public final class FlagValueProto extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final FlagValueProto DEFAULT_INSTANCE = new FlagValueProto();

    static {
        ProtoMessage.registerDefaultInstance(FlagValueProto.class, DEFAULT_INSTANCE);
    }

    private FlagValueProto() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info carries DEFAULT_INSTANCE and an empty object array, since the message
                // declares no fields.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case 3:
                return new FlagValueProto();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagValueProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // The same parser object is returned on every call once it exists, because later
                // calls only read the volatile field.
                return parser;
            default:
                return null;
        }
    }
}
