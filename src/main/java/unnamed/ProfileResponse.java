/*
 * Message with one ProfileBytes field starting as ProfileBytes.EMPTY, registered with the
 * GeneratedMessage runtime as a default instance at class load. dynamicMethod maps one-based codes
 * to a marker byte, schema info, a new instance, a builder, the default instance or a parser
 * created once.
 */
package unnamed;

public final class ProfileResponse extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final ProfileResponse DEFAULT_INSTANCE;
    public ProfileBytes profile = ProfileBytes.EMPTY;

    static {
        ProfileResponse message = new ProfileResponse();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(ProfileResponse.class, message);
    }

    private ProfileResponse() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Code 1 becomes case 0 after the shift, and code 2 or any code outside 1 to 7 throws
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] info_strings = {
                    "",
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", info_strings);
            case 3:
                return new ProfileResponse();
            case 4:
                return new MessageBuilder((byte[][][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so the unlocked read sees a fully built parser; the check
                // under the lock stops a second one being made.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ProfileResponse.class) {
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
