/*
 * Declares a message with a private size and an EventEntry, reached through dispatch and one
 * DEFAULT_INSTANCE registered at class load. ConfigEntry2 keeps one as its nested field.
 */
package unnamed;

public final class TimedRecord extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final TimedRecord DEFAULT_INSTANCE = new TimedRecord();
    static {
        ProtoMessageBase.registerDefaultInstance(TimedRecord.class, DEFAULT_INSTANCE);
    }

    private int size;
    private EventEntry meta;
    private byte memoizedIsInitialized = 2;
    private TimedRecord() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. Value 1 reports memoizedIsInitialized, 3 a MessageInfo
        // from a two-entry array, 4 a new TimedRecord, 5 the byte[][][] MessageBuilder overload, 6
        // DEFAULT_INSTANCE and 7 the parser.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "",
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new TimedRecord();
            case 4:
                return new MessageBuilder((byte[][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (TimedRecord.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Value 2 and unlisted values end here. A null fn stores 0, otherwise 1 is stored,
                // and null is returned.
                memoizedIsInitialized = fn == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
