/*
 * Declares a message of two lists, head and tail, both starting as ProtoLists.EMPTY, reached
 * through dispatch and one DEFAULT_INSTANCE registered at class load. CountedRecord holds two of
 * these as header and trailer.
 */
package unnamed;

public final class StreamPair extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final StreamPair DEFAULT_INSTANCE = new StreamPair();
    static {
        ProtoMessageBase.registerDefaultInstance(StreamPair.class, DEFAULT_INSTANCE);
    }

    public ProtoList head = ProtoLists.EMPTY;
    public ProtoList tail = ProtoLists.EMPTY;
    private StreamPair() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // Keyed on value - 1. Value 1 always answers byte 1, 3 a MessageInfo from a two-entry
        // array, 4 a new StreamPair, 5 the byte[] MessageBuilder overload, 6 DEFAULT_INSTANCE and
        // 7 the parser. Every other value throws NullPointerException through throw null.
        switch (value - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                objects = new Object[]{
                        "", "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> {
                return new StreamPair();
            }
            case 4 -> {
                return new MessageBuilder((byte[]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (StreamPair.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default -> throw null;
        }
    }

}
