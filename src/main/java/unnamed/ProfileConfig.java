/*
 * Holds one string, profile, as a message of the ProtoMessage runtime. The runtime reaches the
 * type's default instance, builder, layout and parser through dynamicMethod, and the static block
 * registers the shared default instance under the class.
 */
package unnamed;

/** One profile of an ACCM profile config set, as carrier config text. */
public final class ProfileConfig extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final ProfileConfig DEFAULT_INSTANCE = new ProfileConfig();
    public String profile = "";

    static {
        ProtoMessage.registerDefaultInstance(ProfileConfig.class, DEFAULT_INSTANCE);
    }

    private ProfileConfig() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // Method numbers are shifted down by one. Method 1 answers byte 1, 3 the layout, 4 a new
        // empty message, 5 a builder, 6 the default and 7 the parser, while 2 and unknown numbers
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
            case 3:
                return new ProfileConfig();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileConfig.class) {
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
