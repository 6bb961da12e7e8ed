/*
 * Declares a message of four ints, firstValue through fourthValue, reached through dispatch. Its
 * DEFAULT_INSTANCE is built by the public int constructor and registered with ProtoMessageBase
 * when the class loads. CountedRecord's MessageInfo array references this class.
 */
package unnamed;

public final class QuadInts extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final QuadInts DEFAULT_INSTANCE = new QuadInts(0);
    static {
        ProtoMessageBase.registerDefaultInstance(QuadInts.class, DEFAULT_INSTANCE);
    }

    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;

    private QuadInts() {
    }

    public QuadInts(int ignored) {
    }

    // Runtime dispatch: method selects the requested operation.
    @Override
    public final Object dispatch(final int method, Object arg0) {
        // Switches on method - 1. Method 1 always returns byte 1, 3 a MessageInfo from a
        // four-entry array, 4 a new QuadInts through the int constructor, 5 the char[][]
        // MessageBuilder overload, 6 DEFAULT_INSTANCE and 7 the parser. arg0 is never read, and
        // other values throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new QuadInts(0);
            case 4:
                return new MessageBuilder((char[][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (QuadInts.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw null;
        }
    }
}
