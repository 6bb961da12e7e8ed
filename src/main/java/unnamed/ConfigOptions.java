/*
 * Message type holding a boolean and a list field, with a schema that references JobConfig.
 * Loading the class builds DEFAULT_INSTANCE and registers it. dynamicMethod answers the
 * framework's numbered requests with schema info, new instances, a builder, the default instance
 * or a shared parser.
 */
package unnamed;

public final class ConfigOptions extends LiteMessage implements LiteMessageView {
    public static final ConfigOptions DEFAULT_INSTANCE = new ConfigOptions();
    private static volatile MessageParser PARSER = null;

    public boolean enabled = false;
    public ProtoList items = ProtoArrayList.EMPTY;

    private ConfigOptions() {
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        LiteMessage.registerDefaultInstance(ConfigOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        // Codes shift down by one: 1 gives byte 1, 3 schema info, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser. Code 2 and any unlisted code reach throw null, which
        // raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", JobConfig.class, ""});
            case 3:
                return new ConfigOptions();
            case 4:
                return new MessageBuilder((int[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if ((parser = PARSER) == null) {
                    synchronized (ConfigOptions.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
