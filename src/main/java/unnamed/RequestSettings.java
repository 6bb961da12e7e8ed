/*
 * Message type with a label, two booleans, three ints (one of them private) and a list. Loading
 * the class registers DEFAULT_INSTANCE. dynamicMethod answers the framework's numbered requests
 * with schema info, a new instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class RequestSettings extends LiteMessage implements LiteMessageView {
    public static final RequestSettings DEFAULT_INSTANCE = new RequestSettings();
    private static volatile MessageParser PARSER = null;

    /**
     * All fields start at their zero values or at ProtoArrayList.EMPTY, so a fresh instance has no
     * null field.
     */
    public String label = "";
    public boolean enabled = false;
    public boolean active = false;
    public int size = 0;
    private int retryCount = 0;
    public ProtoList entries = ProtoArrayList.EMPTY;
    public int type = 0;

    private RequestSettings() {
    }

    static {
        LiteMessage.registerDefaultInstance(RequestSettings.class, DEFAULT_INSTANCE);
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
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new RequestSettings();
            case 4:
                // The byte[][][] cast only picks the MessageBuilder constructor overload; all five
                // arguments are null.
                return new MessageBuilder((byte[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is read without a lock and read again inside it,
                // so only one DefaultInstanceParser is ever stored.
                if ((parser = PARSER) == null) {
                    synchronized (RequestSettings.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
