/*
 * Message type with two strings and four int fields, with no class references in its schema.
 * Loading the class builds and registers DEFAULT_INSTANCE. dynamicMethod maps codes 1 and 3 to 7
 * onto a marker byte, schema info, a new instance, a builder, the default instance and the parser,
 * and throws for 2 and any other code.
 */
package unnamed;

public final class JobState extends LiteMessage implements LiteMessageView {
    public static final JobState DEFAULT_INSTANCE = new JobState();
    private static volatile MessageParser PARSER = null;

    public String title = "";
    public String description = "";
    public int priority = 0;
    public int flags = 0;
    public int mode = 0;
    public int status = 0;

    private JobState() {
    }

    static {
        LiteMessage.registerDefaultInstance(JobState.class, DEFAULT_INSTANCE);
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
                // The object array has six entries, the same count as the instance fields.
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ""}
                );
            case 3:
                return new JobState();
            case 4:
                return new MessageBuilder((byte[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // If two threads both see a null PARSER, the second check under the lock finds the
                // first thread's parser. Only one parser is created, and both threads return it.
                if ((parser = PARSER) == null) {
                    synchronized (JobState.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
