/*
 * Defines a message type with no fields that plugs into ProtoMessageBase through one shared
 * DEFAULT_INSTANCE and a numbered dispatch method. Static initializers run in textual order, so
 * DEFAULT_INSTANCE exists before the static block registers it.
 */
package unnamed;

public final class BareMessage extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final BareMessage DEFAULT_INSTANCE = new BareMessage(0);
    static {
        ProtoMessageBase.registerDefaultInstance(BareMessage.class, DEFAULT_INSTANCE);
    }

    private BareMessage() {
    }

    public BareMessage(int ignored) {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // The switch is on value - 1. Value 1 returns the constant byte 1, 3 a MessageInfo built
        // with a null object array, 4 a new instance, 5 a builder, 6 DEFAULT_INSTANCE and 7 the
        // parser. Value 2, or any other value, reaches throw null, which raises
        // NullPointerException.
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
                return new BareMessage(0);
            }
            case 4 -> {
                return new MessageBuilder((short[][]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (BareMessage.class) {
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
