/*
 * Declares a message with a label, a count and a payload list that starts as ProtoLists.EMPTY. It
 * is reached through a numbered dispatch method and one DEFAULT_INSTANCE registered at class load.
 */
package unnamed;

public final class NamedTag extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final NamedTag DEFAULT_INSTANCE = new NamedTag();
    static {
        ProtoMessageBase.registerDefaultInstance(NamedTag.class, DEFAULT_INSTANCE);
    }

    public String label = "";
    public int count;
    public ProtoList payload = ProtoLists.EMPTY;
    private NamedTag() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // Keyed on value - 1. Value 1 returns byte 1 unconditionally, 3 a MessageInfo from a
        // three-entry array, 4 a new NamedTag, 5 the boolean[][] MessageBuilder overload, 6
        // DEFAULT_INSTANCE and 7 the parser. Any other value throws NullPointerException through
        // throw null.
        switch (value - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                objects = new Object[]{
                        "", "", "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> {
                return new NamedTag();
            }
            case 4 -> {
                return new MessageBuilder((boolean[][]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (NamedTag.class) {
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
