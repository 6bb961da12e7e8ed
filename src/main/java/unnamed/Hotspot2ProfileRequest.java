/*
 * Holds the four fields of the request, two strings and two ints, and serves them to the protobuf
 * runtime through dynamicMethod. setDefaults clears a request in place. DEFAULT_INSTANCE, made and
 * registered at class load, backs the runtime's requests and the lazily built parser that threads
 * share.
 */
package unnamed;

/** OpenRoaming profile-service request for an account's Passpoint profile. */
public final class Hotspot2ProfileRequest extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final Hotspot2ProfileRequest DEFAULT_INSTANCE = new Hotspot2ProfileRequest();
    public String accountId = "";
    /**
     * authMethod and encryptionType start at Java's int default of 0, the same value setDefaults
     * writes back.
     */
    public int authMethod;
    public int encryptionType;
    public String osVersion = "";

    static {
        ProtoMessage.registerDefaultInstance(Hotspot2ProfileRequest.class, DEFAULT_INSTANCE);
    }

    private Hotspot2ProfileRequest() {
    }

    /** Puts every field of the request back to its default. */
    public static void setDefaults(Hotspot2ProfileRequest request) {
        // setDefaults writes the same values the field initializers give, so a reset request
        // matches a freshly built one. A null request throws NullPointerException at this line.
        request.accountId = "";
        request.authMethod = 0;
        request.encryptionType = 0;
        request.osVersion = "";
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
            case 3:
                return new Hotspot2ProfileRequest();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Hotspot2ProfileRequest.class) {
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
