/*
 * Small message type with a name string and an int count, referenced from the ConfigOptions
 * schema. Loading the class registers DEFAULT_INSTANCE. Depending on the code it receives,
 * dynamicMethod returns schema info, a new instance, a builder, the default instance or a shared
 * parser.
 */
package unnamed;

public final class JobConfig extends LiteMessage implements LiteMessageView {
    public static final JobConfig DEFAULT_INSTANCE = new JobConfig();
    private static volatile MessageParser PARSER = null;

    /**
     * Both fields start at their zero values, the empty string and 0, and DEFAULT_INSTANCE holds
     * exactly these values.
     */
    public String name = "";
    public int count = 0;

    private JobConfig() {
    }

    static {
        LiteMessage.registerDefaultInstance(JobConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new JobConfig();
            case 4:
                // Only the boolean[][] cast decides which MessageBuilder overload is called; every
                // argument is null.
                return new MessageBuilder((boolean[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if ((parser = PARSER) == null) {
                    synchronized (JobConfig.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
