/*
 * Message type with no fields, whose schema info has a fixed string and a null object array.
 * Loading the class registers DEFAULT_INSTANCE. By numeric code, dynamicMethod returns schema
 * info, a new instance, a builder, the default instance or a parser built once.
 */
package unnamed;

public final class StatusMessage extends LiteMessage implements LiteMessageView {
    public static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private static volatile MessageParser PARSER = null;

    private StatusMessage() {
        ProtoArrayList emptyList = ProtoArrayList.EMPTY;
    }

    static {
        // DEFAULT_INSTANCE is assigned by the earlier static field initializer, so it is non-null
        // when it is registered here.
        LiteMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        // Codes 1 and 3 to 7 are handled. Code 2 and any other code throw a NullPointerException
        // through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBuilder((float[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if ((parser = PARSER) == null) {
                    synchronized (StatusMessage.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
