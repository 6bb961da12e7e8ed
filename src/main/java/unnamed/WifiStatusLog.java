/*
 * A message with a presence bit field and one status int. dynamicMethod serves its metadata,
 * instances, builder and parser according to a method number.
 */
package unnamed;

/** Wi-Fi status of a provisioning log event. */
public final class WifiStatusLog extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final WifiStatusLog DEFAULT_INSTANCE = new WifiStatusLog();
    public int bitField;
    public int status;

    static {
        // Registration in the static block makes the default instance known to LiteMessage as soon
        // as the class loads.
        LiteMessage.registerDefaultInstance(WifiStatusLog.class, DEFAULT_INSTANCE);
    }

    private WifiStatusLog() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // The cases are offset by one. Method 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the shared parser. Method 2 and any
        // other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new WifiStatusLog();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then again
                // under the class lock, so concurrent first calls create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (WifiStatusLog.class) {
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
