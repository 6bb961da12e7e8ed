package unnamed;

public final class WifiLinkProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final WifiLinkProto DEFAULT_INSTANCE = new WifiLinkProto();
    public int bitField0_;
    public String ssid_;
    
    static {
        LiteMessage.registerDefault(WifiLinkProto.class, DEFAULT_INSTANCE);
    }
    
    private WifiLinkProto() {
        this.ssid_ = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                final MessageParser parser = WifiLinkProto.PARSER;
                if (parser == null) {
                    synchronized (WifiLinkProto.class) {
                        Object parser2;
                        if ((parser2 = WifiLinkProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(WifiLinkProto.DEFAULT_INSTANCE);
                            WifiLinkProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return WifiLinkProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((boolean[][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new WifiLinkProto();
            }
            case 2: {
                return new MessageSchemaInfo(WifiLinkProto.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
