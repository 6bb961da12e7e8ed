package unnamed;

public final class DeviceReportProto extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final DeviceReportProto DEFAULT_INSTANCE = new DeviceReportProto();
    public Object payload_;
    public int bitField0_;
    public int payloadCase_;
    public String description_;
    public ObjectSeq records_;
    public IntSeq samples_;
    public IntSeq levels_;
    public IntSeq counts_;
    public LongSeq timestamps_;
    public FloatSeq ratios_;
    public DoubleSeq measurements_;
    public BoolSeq flags_;
    
    static {
        LiteMessage.registerDefault(DeviceReportProto.class, DEFAULT_INSTANCE);
    }
    
    private DeviceReportProto() {
        this.payloadCase_ = 0;
        this.description_ = "";
        this.records_ = ObjectArraySeq.EMPTY;
        this.samples_ = IntArraySeq.EMPTY;
        this.levels_ = IntArraySeq.EMPTY;
        this.counts_ = IntArraySeq.EMPTY;
        this.timestamps_ = LongArraySeq.EMPTY;
        this.ratios_ = FloatArraySeq.EMPTY;
        this.measurements_ = DoubleArraySeq.EMPTY;
        this.flags_ = BoolArraySeq.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                final MessageParser parser = DeviceReportProto.PARSER;
                if (parser == null) {
                    synchronized (DeviceReportProto.class) {
                        Object parser2;
                        if ((parser2 = DeviceReportProto.PARSER) == null) {
                            parser2 = new DefaultMessageParser(DeviceReportProto.DEFAULT_INSTANCE);
                            DeviceReportProto.PARSER = (MessageParser)parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return DeviceReportProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder((short[][][])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 3: {
                return new DeviceReportProto();
            }
            case 2: {
                return new MessageSchemaInfo(DeviceReportProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
