/*
 * Message type with a list and an int level. Loading the class registers DEFAULT_INSTANCE. By
 * numeric code, dynamicMethod returns schema info, a fresh instance, a builder, the default
 * instance or a parser that is created once and cached in PARSER.
 */
package unnamed;

public final class LevelSettings extends LiteMessage implements LiteMessageView {
    public static final LevelSettings DEFAULT_INSTANCE = new LevelSettings();
    private static volatile MessageParser PARSER = null;

    /**
     * Starts as the shared ProtoArrayList.EMPTY object, not a list owned by this instance.
     */
    public ProtoList tags = ProtoArrayList.EMPTY;
    public int level = 0;

    private LevelSettings() {
    }

    static {
        LiteMessage.registerDefaultInstance(LevelSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        // methodToInvoke is reduced by one before the switch, so case 0 handles code 1. Code 2 and
        // unknown codes throw a NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LevelSettings();
            case 4:
                return new MessageBuilder((char[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if ((parser = PARSER) == null) {
                    synchronized (LevelSettings.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
