/*
 * Declares an extendable message of many int counts, a labels list and two StreamPair fields,
 * header and trailer, reached through dispatch and one DEFAULT_INSTANCE. It builds on
 * ExtendableMessage and hands out an ExtendableMessageBuilder. Its default instance is still
 * registered through ProtoMessageBase.registerDefaultInstance, like the plain messages.
 */
package unnamed;

public final class CountedRecord extends ExtendableMessage implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final CountedRecord DEFAULT_INSTANCE = new CountedRecord();
    static {
        ProtoMessageBase.registerDefaultInstance(CountedRecord.class, DEFAULT_INSTANCE);
    }

    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;
    public int sixthCount;
    private int flags;
    public StreamPair header;
    public int seventhCount;
    public ProtoList labels = ProtoLists.EMPTY;
    public int eighthCount;
    public StreamPair trailer;
    public int ninthCount;
    public int tenthCount;
    public int eleventhCount;
    private byte memoizedIsInitialized = 2;
    /**
     * super() runs the ExtendableMessage constructor first. The field initializers, such as labels
     * and memoizedIsInitialized, take effect after that.
     */
    private CountedRecord() {
        super();
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object nullableParam) {

        Object[] objects;

        // value - 1 selects the request. Value 1 returns memoizedIsInitialized, 3 a MessageInfo
        // whose array includes QuadInts.class, 4 a new CountedRecord, 5 an
        // ExtendableMessageBuilder, 6 DEFAULT_INSTANCE and 7 the lazily created parser.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "", "",
                        "", "",
                        "", "",
                        QuadInts.class, "",
                        "", "",
                        "", "",
                        "", "",
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new CountedRecord();
            case 4:
                return new ExtendableMessageBuilder((boolean[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (CountedRecord.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Value 2 and any unlisted value land here. A null nullableParam records 0,
                // anything else records 1, and null is returned.
                memoizedIsInitialized = nullableParam == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
