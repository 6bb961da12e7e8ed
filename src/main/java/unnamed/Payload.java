/*
 * Declares a message with a kind, an Object-typed value, a count and a DirtyFlag detail, reached
 * through dispatch and one registered DEFAULT_INSTANCE. The array passed to its MessageInfo names
 * Holder and TokenInfo, and TokenInfo's own array names RangeSpec.
 */
package unnamed;

public final class Payload extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final Payload DEFAULT_INSTANCE = new Payload();
    static {
        ProtoMessageBase.registerDefaultInstance(Payload.class, DEFAULT_INSTANCE);
    }

    public int kind;
    public Object value;
    public int count = 0;
    public DirtyFlag detail;
    private byte memoizedIsInitialized = 2;
    private Payload() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 picks the request. Value 1 returns memoizedIsInitialized, which is 2 until the
        // default branch sets 0 for a null fn or 1 otherwise. Value 5 uses the short[][][]
        // MessageBuilder overload.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "", "",
                        "", Holder.class,
                        "", TokenInfo.class,};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new Payload();
            case 4:
                return new MessageBuilder((short[][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is checked outside and again inside the class lock, so racing
                // first callers end up sharing a single InstanceParser.
                if (PARSER == null) {
                    synchronized (Payload.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                memoizedIsInitialized = fn == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
