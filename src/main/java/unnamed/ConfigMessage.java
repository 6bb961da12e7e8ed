/*
 * Message type with an int flags field, a nested MessageConfig and a name string, hooked into the
 * GeneratedMessage runtime through a default instance registered at class load. dynamicMethod
 * answers one-based operation codes with a marker byte, schema info, a new empty instance, a
 * builder, the default instance or a parser shared by all callers.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final ConfigMessage DEFAULT_INSTANCE;
    public int flags;
    public MessageConfig config;
    public String name = "";

    static {
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(ConfigMessage.class, message);
    }

    private ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Shifting by one maps code 1 to case 0. Code 2 and any code outside 1 to 7 throw
        // NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] info_strings = {
                    "",
                    "",
                    "",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", info_strings);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder((int[][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set. The
                // re-read under the lock keeps two threads from each creating a parser.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ConfigMessage.class) {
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
