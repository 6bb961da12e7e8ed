package unnamed;

public final class ScanResultProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final ScanResultProto DEFAULT_INSTANCE = new ScanResultProto();
    public int bitField0_;
    public int channel_;
    public boolean hidden_;
    public boolean connected_;
    private int flags_;
    public String ssid_;
    public ObjectSeq bssids_;
    
    static {
        LiteMessage.registerDefault(ScanResultProto.class, DEFAULT_INSTANCE);
    }
    
    private ScanResultProto() {
        this.ssid_ = "";
        this.bssids_ = ObjectArraySeq.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int i, final Object o) {
        switch (i - 1) {
            default: {
                throw null;
            }
            case 6: {
                final MessageParser parser = ScanResultProto.PARSER;
                if (parser == null) {
                    synchronized (ScanResultProto.class) {
                        Object parser2;
                        if ((parser2 = ScanResultProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(ScanResultProto.DEFAULT_INSTANCE);
                            ScanResultProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ScanResultProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((byte[][][])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new ScanResultProto();
            }
            case 2: {
                return new MessageSchemaInfo(ScanResultProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
