/*
 * Carries one provisioning status reported to ACCM; dynamicMethod answers the message runtime's
 * numbered requests, backed by one default instance that is registered at class load and from
 * which the parser is lazily built.
 */
package unnamed;

/**
 * A provisioning status reported to ACCM. Its three writers, AccmReportManager,
 * WifiProfilesUpdater and CarrierWifiUtil, name its fields each their own way; it declares the
 * fields under each writer's names.
 */
public final class ClientLog extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final ClientLog DEFAULT_INSTANCE = new ClientLog();
    public String name = "";
    public String clientId = "";
    public int logStatus;
    public ProtoTimestamp createTime;
    public int presenceBits;
    public int result;
    public DeviceInfo deviceInfo;
    public int platform;
    public int profileConfigSetVersion;
    public int profileConfigVersion;
    public String clientId_ = "";
    public int logType_;
    public ProtoTimestamp timestamp_;
    public int bitField0_;
    public int result_;
    public DeviceInfo deviceInfo_;
    public int logSource_;
    public int profileConfigSetVersion_;
    public int profileConfigVersion_;
    public int idType;
    public ProtoTimestamp timestamp;
    public int bitField;
    public int transportType;
    public int activeSimId;
    public int sequenceNumber;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order; placed above that field, this block would register null.
        ProtoMessage.registerDefaultInstance(ClientLog.class, DEFAULT_INSTANCE);
    }

    private ClientLog() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // Subtracting one maps the request numbers: 1 gives byte 1, 3 the message info, 4 a fresh
        // instance, 5 a builder, 6 the default instance and 7 the parser; 2 or any other value
        // gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array holds 25 entries, the same count as the instance fields declared
                // above.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ClientLog();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once the parser exists; the second read under
                // the class lock stops racing threads from building two.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientLog.class) {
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
