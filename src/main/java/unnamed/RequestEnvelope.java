/*
 * The largest message type here: a list, ints, a description string, an untyped payload and seven
 * typed list fields for options, metadata, labels, hints and extensions. The constructor points
 * every typed list field at its type's EMPTY object, and loading the class registers
 * DEFAULT_INSTANCE. dynamicMethod serves schema info, new instances, a builder, the default
 * instance and a cached parser by numeric code.
 */
package unnamed;

public final class RequestEnvelope extends LiteMessage implements LiteMessageView {
    public static final RequestEnvelope DEFAULT_INSTANCE = new RequestEnvelope();
    private static volatile MessageParser PARSER = null;

    public ProtoList items = ProtoArrayList.EMPTY;
    public int version = 0;
    /**
     * Has no initializer, so payload is null in new instances and in DEFAULT_INSTANCE.
     */
    public Object payload;
    public String description = "";
    public OptionList optionA;
    public OptionList optionB;
    public int status = 0;
    public MetadataList metadata;
    public LabelList labels;
    public HintList hints;
    public ExtensionList extensions;
    public OptionList optionC;

    private RequestEnvelope() {
        // optionA, optionB and optionC all start as this same OptionArrayList.EMPTY object, not as
        // three separate lists.
        OptionArrayList emptyOptions = OptionArrayList.EMPTY;
        this.optionA = emptyOptions;
        this.optionB = emptyOptions;
        this.optionC = emptyOptions;
        this.metadata = MetadataArrayList.EMPTY;
        this.labels = LabelArrayList.EMPTY;
        this.hints = HintArrayList.EMPTY;
        this.extensions = ExtensionArrayList.EMPTY;
    }

    static {
        LiteMessage.registerDefaultInstance(RequestEnvelope.class, DEFAULT_INSTANCE);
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
                // Twelve entries, the same count as the instance fields.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new RequestEnvelope();
            case 4:
                // The short[][][] cast only picks the MessageBuilder constructor overload; all
                // five arguments are null.
                return new MessageBuilder((short[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so a parser assigned under the class lock is seen fully
                // constructed by threads that read it without locking.
                if ((parser = PARSER) == null) {
                    synchronized (RequestEnvelope.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
