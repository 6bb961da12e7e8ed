package unnamed;

/** A client log with the parent it is created under, as CarrierWifiUtil stores it. */
public final class AccmClientLog extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final AccmClientLog DEFAULT_INSTANCE = new AccmClientLog();
    public int bitField;
    public String logParent = "";
    public ClientLog clientLog;

    static {
        ProtoMessage.registerDefaultInstance(AccmClientLog.class, DEFAULT_INSTANCE);
    }

    private AccmClientLog() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 3:
                return new AccmClientLog();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AccmClientLog.class) {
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
