/*
 * Holds a name, a version and two lists of ProfileConfig messages, one for network and one for
 * Passpoint profiles, as a message of the ProtoMessage runtime. dynamicMethod serves its default
 * instance, builder, layout and a parser that is built once and shared.
 */
package unnamed;

/** A carrier's ACCM profile configs: a version with its network and Passpoint profiles. */
public final class ProfileConfigSet extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final ProfileConfigSet DEFAULT_INSTANCE = new ProfileConfigSet();
    public String name = "";
    public String version = "";
    public ProtoList networkProfiles;
    public ProtoList passpointProfiles;

    static {
        ProtoMessage.registerDefaultInstance(ProfileConfigSet.class, DEFAULT_INSTANCE);
    }

    private ProfileConfigSet() {
        // Both lists start as the shared ProtoLists.EMPTY, so a new or default message never holds
        // null lists.
        this.networkProfiles = ProtoLists.EMPTY;
        this.passpointProfiles = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ProfileConfig.class is the only class the layout names, and it follows four
                // entries.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ProfileConfig.class});
            case 3:
                return new ProfileConfigSet();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the common path takes no lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileConfigSet.class) {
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
