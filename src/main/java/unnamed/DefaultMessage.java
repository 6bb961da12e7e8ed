/*
 * Message type with no fields, whose schema info carries a fixed string and a null object array.
 * dynamicMethod serves the same numbered requests as the other message types and creates new
 * instances through the public int constructor.
 */
package unnamed;

public final class DefaultMessage extends LiteMessage implements LiteMessageView {
    public static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();
    private static volatile MessageParser PARSER;

    private DefaultMessage() {
    }

    /**
     * The int argument is ignored. This constructor lets outside code build an instance while the
     * no-argument constructor stays private, and code 4 below calls it with 0.
     */
    public DefaultMessage(int arg) {
        this();
    }

    static {
        LiteMessage.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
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
                return new DefaultMessage(0);
            case 4:
                return new MessageBuilder((int[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: once PARSER is set, the volatile read avoids taking the
                // lock. The class lock ensures that only one DefaultInstanceParser is created when
                // several threads find PARSER null.
                if ((parser = PARSER) == null) {
                    synchronized (DefaultMessage.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
