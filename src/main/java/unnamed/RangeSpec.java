/*
 * Declares a message with lower and upper cwx fields and a mode, reached through a numbered
 * dispatch method and one DEFAULT_INSTANCE registered at class load. TokenInfo's MessageInfo array
 * references this class.
 */
package unnamed;

public final class RangeSpec extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final RangeSpec DEFAULT_INSTANCE = new RangeSpec();
    static {
        ProtoMessageBase.registerDefaultInstance(RangeSpec.class, DEFAULT_INSTANCE);
    }

    public cwx lower;
    public cwx upper;
    public int mode;
    private byte memoizedIsInitialized = 2;
    private RangeSpec() {
        ProtoLists empty = ProtoLists.EMPTY;
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. Value 1 returns memoizedIsInitialized, 3 a MessageInfo
        // from a three-entry array, 4 a new RangeSpec, 5 the MessageBuilder overload taking three
        // byte arrays, 6 DEFAULT_INSTANCE and 7 the parser.
        switch (value - 1) {
            case 0 -> {
                return memoizedIsInitialized;
            }
            case 2 -> {
                objects = new Object[]{
                        "", "",
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> {
                return new RangeSpec();
            }
            case 4 -> {
                return new MessageBuilder((byte[]) null, (byte[]) null, (byte[]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (RangeSpec.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default -> {
                // Any other value, 2 included, records whether fn was null: null gives 0, anything
                // else gives 1. This replaces the starting 2 that value 1 returns before this
                // branch runs.
                memoizedIsInitialized = fn == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }


}
