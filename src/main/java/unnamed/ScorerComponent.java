/*
 * Holds a package name and a class name as a message of the LiteMessage runtime, which reaches its
 * default instance, builder, layout and parser through dynamicMethod.
 */
package unnamed;

/** One component of another Wi-Fi scorer app, an entry of the replace-external-scorer flag. */
public final class ScorerComponent extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final ScorerComponent DEFAULT_INSTANCE = new ScorerComponent();
    public String packageName = "";
    public String className = "";

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is built before this block
        // registers it.
        LiteMessage.registerDefaultInstance(ScorerComponent.class, DEFAULT_INSTANCE);
    }

    private ScorerComponent() {}

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        // Method 1 answers byte 1 and method 7 the lazily built shared parser. Method 2 and
        // numbers outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new ScorerComponent();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ScorerComponent.class) {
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
