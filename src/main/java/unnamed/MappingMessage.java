/*
 * Message holding a key string, key and value FieldType fields defaulting to FieldTypes.DEFAULT,
 * and a label string, registered at class load with the GeneratedMessage runtime. The runtime
 * reaches it through dynamicMethod, whose one-based codes return a marker byte, schema info, new
 * instances, a builder, the default instance or one shared parser.
 */
package unnamed;

public final class MappingMessage extends GeneratedMessage implements DynamicMessage {
    private static volatile Parser PARSER;
    public static final MappingMessage DEFAULT_INSTANCE;
    public String key = "";
    public FieldType keyType = FieldTypes.DEFAULT;
    public FieldType valueType = FieldTypes.DEFAULT;
    public String label = "";

    static {
        MappingMessage message = new MappingMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(MappingMessage.class, message);
    }

    private MappingMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Subtracting one turns codes 1 to 7 into cases 0 to 6; code 2 and all other codes throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Besides its string entries, the schema array lists TitleMessage.class twice, so
                // this type's schema refers to TitleMessage.
                Object[] info_strings = {
                    "",
                    "",
                    TitleMessage.class,
                    "",
                    TitleMessage.class,
                    "",
                };
                return new MessageInfo(DEFAULT_INSTANCE,
                    "",
                    info_strings);
            case 3:
                return new MappingMessage();
            case 4:
                return new MessageBuilder((int[][][]) null, (short[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then rechecks under the class lock so at most one
                // parser is created and stored.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (MappingMessage.class) {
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
