/*
 * Declares a message type with no fields, served through a numbered dispatch method and one
 * DEFAULT_INSTANCE. The public int constructor builds that instance, and the static block
 * registers it with ProtoMessageBase at class load.
 */
package unnamed;

public final class EmptyBox extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final EmptyBox DEFAULT_INSTANCE = new EmptyBox(0);
    static {
        ProtoMessageBase.registerDefaultInstance(EmptyBox.class, DEFAULT_INSTANCE);
    }

    private EmptyBox() {
    }

    public EmptyBox(int ignored) {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // Keyed on value - 1. Value 1 always answers byte 1, and value 3 gives MessageInfo a null
        // object array. Value 5 picks the char[][][] MessageBuilder overload. Value 2, and values
        // outside 1 to 7, throw NullPointerException through throw null.
        switch (value - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                objects = null;
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> {
                return new EmptyBox(0);
            }
            case 4 -> {
                return new MessageBuilder((char[][][]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (EmptyBox.class) {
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
