/*
 * Message with three strings (title, summary, footer) and two ints (limit, count), registered with
 * the GeneratedMessage runtime at class load. The runtime uses dynamicMethod, whose one-based
 * codes yield a marker byte, schema info, a new instance, a builder, the default instance or a
 * shared parser.
 */
package unnamed;

public final class RangeMessage extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final RangeMessage DEFAULT_INSTANCE;
    public String title = "";
    public String summary = "";
    public String footer = "";
    public int limit;
    public int count;

    static {
        // Creating and registering the default here makes it available before any dynamicMethod
        // call.
        RangeMessage message = new RangeMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(RangeMessage.class, message);
    }

    private RangeMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Codes are one-based, and 2 or any unknown code throws NullPointerException.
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
                    "",
                    "",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", info_strings);
            case 3:
                return new RangeMessage();
            case 4:
                return new MessageBuilder((float[][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy initialization means only the first caller to get the lock
                // while PARSER is null creates the parser.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (RangeMessage.class) {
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
