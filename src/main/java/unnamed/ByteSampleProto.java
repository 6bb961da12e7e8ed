package unnamed;

public final class ByteSampleProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final ByteSampleProto DEFAULT_INSTANCE = new ByteSampleProto();
    
    static {
        LiteMessage.registerDefault(ByteSampleProto.class, DEFAULT_INSTANCE);
    }
    
    private ByteSampleProto() {
        ObjectArraySeq empty = ObjectArraySeq.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, Object parser) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                parser = ByteSampleProto.PARSER;
                if (parser == null) {
                    synchronized (ByteSampleProto.class) {
                        Object parser2;
                        if ((parser2 = ByteSampleProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(ByteSampleProto.DEFAULT_INSTANCE);
                            ByteSampleProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ByteSampleProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((float[][])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new ByteSampleProto();
            }
            case 2: {
                return new MessageSchemaInfo(ByteSampleProto.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
