package unnamed;

public final class CellularSignalProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final CellularSignalProto DEFAULT_INSTANCE = new CellularSignalProto();
    public int bitField0_;
    public int dbm_;
    public int rssiLevel_;
    public int linkSpeed_;
    public String carrierName_;
    public String networkType_;
    
    static {
        LiteMessage.registerDefault(CellularSignalProto.class, DEFAULT_INSTANCE);
    }
    
    private CellularSignalProto() {
        this.carrierName_ = "";
        this.networkType_ = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                final MessageParser parser = CellularSignalProto.PARSER;
                if (parser == null) {
                    synchronized (CellularSignalProto.class) {
                        Object parser2;
                        if ((parser2 = CellularSignalProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(CellularSignalProto.DEFAULT_INSTANCE);
                            CellularSignalProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return CellularSignalProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((byte[][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new CellularSignalProto();
            }
            case 2: {
                return new MessageSchemaInfo(CellularSignalProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
