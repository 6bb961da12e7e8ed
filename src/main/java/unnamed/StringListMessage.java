/*
 * Protocol buffer message with one repeated field, values, which starts as the shared empty list.
 * The runtime works it through dynamicMethod, which maps an operation code to the default
 * instance, a new instance, a builder, schema info or a lazily built parser. The static block
 * registers the default instance when the class loads.
 */
package unnamed;

public final class StringListMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    public ProtoList values;
    public static final StringListMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    
    private StringListMessage() {
        this.values = ProtoArrayList.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object obj) {
        // Codes are 1-based: 1 returns the byte 1, 3 schema info, 4 a new message, 5 a builder, 6
        // the default instance and 7 the parser. Any other code reaches throw null and so raises
        // NullPointerException.
        final int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte)1;
        }
        if (i != 2) {
            if (i == 3) {
                return new StringListMessage();
            }
            if (i == 4) {
                return new MessageBuilder((short[])null, (char[])null, (byte[])null, (byte[])null);
            }
            if (i == 5) {
                return StringListMessage.DEFAULT_INSTANCE;
            }
            if (i != 6) {
                throw null;
            }
            // Double-checked locking: PARSER is volatile, so a parser built under the class lock
            // is fully visible to other threads and only one is created.
            ProtoParser parser = StringListMessage.PARSER;
            if (parser == null) {
                synchronized (StringListMessage.class) {
                    parser = StringListMessage.PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(StringListMessage.DEFAULT_INSTANCE);
                        StringListMessage.PARSER = parser;
                    }
                }
            }
            return parser;
        }
        else {
            final Object[] objects = { "" };
            final StringListMessage defaultInstance = StringListMessage.DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", objects);
        }
    }
    
    static {
        ProtoMessage.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE = new StringListMessage());
    }
}
