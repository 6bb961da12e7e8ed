/*
 * Message with a single value string, registered with the GeneratedMessage runtime as a default
 * instance. The runtime calls dynamicMethod with one-based codes to get a marker byte, schema
 * info, fresh instances, a builder, the default instance or a lazily built shared parser.
 */
package unnamed;

public final class LabelMessage extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final LabelMessage DEFAULT_INSTANCE;
    public String value = "";

    static {
        // Runs at class load so the default exists before any dynamicMethod call.
        LabelMessage message = new LabelMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(LabelMessage.class, message);
    }

    private LabelMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Code 1 lands on case 0, while code 2 and codes outside 1 to 7 throw
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] info_strings = {
                    "",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", info_strings);
            case 3:
                return new LabelMessage();
            case 4:
                return new MessageBuilder((boolean[][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy parser creation with double-checked locking over the volatile PARSER, so at
                // most one parser is stored.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (LabelMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
    }
}
