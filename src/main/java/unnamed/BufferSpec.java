/*
 * Declares a message with source, chunks, width and length fields, reached through a numbered
 * dispatch method, with one DEFAULT_INSTANCE registered with ProtoMessageBase during class
 * loading. memoizedIsInitialized starts at 2. Being private, it is only rewritten by dispatch's
 * default branch, and value 1 reports whatever it holds.
 */
package unnamed;

public final class BufferSpec extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final BufferSpec DEFAULT_INSTANCE = new BufferSpec();
    static {
        ProtoMessageBase.registerDefaultInstance(BufferSpec.class, DEFAULT_INSTANCE);
    }

    public int source;
    public ProtoList chunks;
    public int width;
    private byte memoizedIsInitialized = 2;
    public ProtoList length = ProtoLists.EMPTY;
    private BufferSpec() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 picks the request. Value 1 returns the stored byte, 3 a MessageInfo whose
        // array names Payload and EnumVerifiers.bufferSpecVerifier, 4 a new BufferSpec, 5 a
        // builder, 6 DEFAULT_INSTANCE and 7 the parser.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "", "",
                        Payload.class, "",
                        "", EnumVerifiers.bufferSpecVerifier,};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new BufferSpec();
            case 4:
                return new MessageBuilder((int[][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (BufferSpec.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Example: dispatch(2, null) stores 0, and a later dispatch(1, x) returns 0. Any
                // non-null fn stores 1.
                memoizedIsInitialized = fn == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
