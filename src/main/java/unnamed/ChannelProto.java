package unnamed;

public final class ChannelProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final ChannelProto DEFAULT_INSTANCE = new ChannelProto();
    public int channel_;
    public ObjectSeq values_;
    
    static {
        LiteMessage.registerDefault(ChannelProto.class, DEFAULT_INSTANCE);
    }
    
    private ChannelProto() {
        this.values_ = ObjectArraySeq.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, Object parser) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                parser = ChannelProto.PARSER;
                if (parser == null) {
                    synchronized (ChannelProto.class) {
                        Object parser2;
                        if ((parser2 = ChannelProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(ChannelProto.DEFAULT_INSTANCE);
                            ChannelProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ChannelProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((char[][][])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new ChannelProto();
            }
            case 2: {
                return new MessageSchemaInfo(ChannelProto.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
