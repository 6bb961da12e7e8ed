/*
 * Message carrying a single label string, which MappingMessage's schema refers to. It registers
 * its default instance at class load and serves the runtime through one-based dynamicMethod codes
 * returning a marker byte, schema info, instances, a builder or a shared parser.
 */
package unnamed;

public final class TitleMessage extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final TitleMessage DEFAULT_INSTANCE;
    public String label = "";

    static {
        // Registering here ensures the runtime can find the default by class before any other use.
        TitleMessage message = new TitleMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(TitleMessage.class, message);
    }

    private TitleMessage() {}

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Code 1 maps to case 0, while code 2 and any unknown code throw NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] info_strings = {""};
                return new MessageInfo(DEFAULT_INSTANCE, "", info_strings);
            case 3:
                return new TitleMessage();
            case 4:
                return new MessageBuilder((short[][][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the parser at most once.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (TitleMessage.class) {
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
