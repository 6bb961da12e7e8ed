/*
 * Declares a message carrying a label and four ints, major, minor, patch and version. It is served
 * through a numbered dispatch method and one DEFAULT_INSTANCE registered with ProtoMessageBase at
 * class load. It keeps no memoized state, so apart from the lazily created parser each answer is a
 * constant or a fresh object.
 */
package unnamed;

public final class HeaderInfo extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final HeaderInfo DEFAULT_INSTANCE = new HeaderInfo();
    static {
        ProtoMessageBase.registerDefaultInstance(HeaderInfo.class, DEFAULT_INSTANCE);
    }

    public String label = "";
    public int major;
    public int minor;
    public int patch;
    public int version;
    private HeaderInfo() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // Keyed on value - 1. Value 1 always returns byte 1, value 3 builds a MessageInfo from a
        // five-entry array, and value 5 uses the float[][][] MessageBuilder overload. Value 2, or
        // anything outside 1 to 7, throws NullPointerException through throw null.
        switch (value - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                objects = new Object[]{
                        "", "",
                        "", "",
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 -> {
                return new HeaderInfo();
            }
            case 4 -> {
                return new MessageBuilder((float[][][]) null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                if (PARSER == null) {
                    synchronized (HeaderInfo.class) {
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
