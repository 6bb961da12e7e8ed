/*
 * Holds a slot id and an index as ints, with presenceBits marking which of them were set, as a
 * message of the ProtoMessage runtime. dynamicMethod serves the runtime its default instance,
 * builder, layout and parser.
 */
package unnamed;

/**
 * A slot's ACCM profile config index in the profile config flag; presenceBits tells slotId (1) and
 * index (2) are set.
 */
public final class ProfileConfigEntry extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final ProfileConfigEntry DEFAULT_INSTANCE = new ProfileConfigEntry();
    public int presenceBits;
    public int slotId;
    public int index;

    static {
        ProtoMessage.registerDefaultInstance(ProfileConfigEntry.class, DEFAULT_INSTANCE);
    }

    private ProfileConfigEntry() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // As in the other messages, method 2 and numbers past 7 fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 3:
                return new ProfileConfigEntry();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read lets callers skip the lock once the parser exists. The second
                // read under the class lock keeps two threads from each building one, so every
                // caller shares a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileConfigEntry.class) {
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
