/*
 * Message type with no fields, with a public int constructor alongside the private one. Loading
 * the class registers DEFAULT_INSTANCE. By numeric code, dynamicMethod returns schema info, a new
 * instance, a builder, the default instance or a cached parser.
 */
package unnamed;

public final class VersionMessage extends LiteMessage implements LiteMessageView {
    public static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
    private static volatile MessageParser PARSER;

    private VersionMessage() {
    }

    /**
     * The argument is ignored; code 4 below calls this constructor with 0 to make a new instance.
     */
    public VersionMessage(int arg) {
        this();
    }

    static {
        LiteMessage.registerDefaultInstance(VersionMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new VersionMessage(0);
            case 4:
                return new MessageBuilder((boolean[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: the volatile PARSER is checked once without
                // the lock and again inside it, so only one DefaultInstanceParser is created.
                if ((parser = PARSER) == null) {
                    synchronized (VersionMessage.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
