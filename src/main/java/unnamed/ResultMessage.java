/*
 * Message type that pairs an int count with an untyped payload. Loading the class registers
 * DEFAULT_INSTANCE. By numeric code, dynamicMethod hands out schema info, new instances, a
 * builder, the default instance or a shared parser.
 */
package unnamed;

public final class ResultMessage extends LiteMessage implements LiteMessageView {
    public static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
    private static volatile MessageParser PARSER = null;

    public int count = 0;
    /**
     * Has no initializer, so it stays null until set, and DEFAULT_INSTANCE also holds null.
     */
    public Object payload;

    private ResultMessage() {
    }

    static {
        LiteMessage.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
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
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ResultMessage();
            case 4:
                return new MessageBuilder((float[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so a parser assigned under the lock is seen fully
                // constructed by threads that read it without locking.
                if ((parser = PARSER) == null) {
                    synchronized (ResultMessage.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
