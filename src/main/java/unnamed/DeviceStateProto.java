package unnamed;

public final class DeviceStateProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final DeviceStateProto DEFAULT_INSTANCE = new DeviceStateProto();
    public boolean enabled_;
    public ObjectSeq entries_;
    
    static {
        LiteMessage.registerDefault(DeviceStateProto.class, DEFAULT_INSTANCE);
    }
    
    private DeviceStateProto() {
        this.entries_ = ObjectArraySeq.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                final MessageParser parser = DeviceStateProto.PARSER;
                if (parser == null) {
                    synchronized (DeviceStateProto.class) {
                        Object parser2;
                        if ((parser2 = DeviceStateProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(DeviceStateProto.DEFAULT_INSTANCE);
                            DeviceStateProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return DeviceStateProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((int[][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new DeviceStateProto();
            }
            case 2: {
                return new MessageSchemaInfo(DeviceStateProto.DEFAULT_INSTANCE, "", new Object[] { "", WifiLinkProto.class, "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
