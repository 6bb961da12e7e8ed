/*
 * Declares a message with a private bit set and a dirty flag, served through dispatch and one
 * registered DEFAULT_INSTANCE. markDirty is the only shown code that changes bits or dirty.
 */
package unnamed;

public final class DirtyFlag extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final DirtyFlag DEFAULT_INSTANCE = new DirtyFlag();
    static {
        ProtoMessageBase.registerDefaultInstance(DirtyFlag.class, DEFAULT_INSTANCE);
    }

    private int bits;
    private boolean dirty;
    private byte memoizedIsInitialized = 2;
    private DirtyFlag() {
        ProtoLists empty = ProtoLists.EMPTY;
    }

    /**
     * ORs 2 into bits and sets dirty. So bits 0 becomes 2 and 1 becomes 3, and a repeat call
     * leaves both fields unchanged. A null flag throws NullPointerException.
     */
    public static void markDirty(DirtyFlag flag) {
        flag.bits |= 2;
        flag.dirty = true;
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. Value 1 reports memoizedIsInitialized, which stays 2
        // until the default branch stores 0 for a null fn or 1 otherwise.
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
                return new DirtyFlag();
            case 4:
                return new MessageBuilder((boolean[][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (DirtyFlag.class) {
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
