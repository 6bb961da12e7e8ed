/*
 * Declares a message holding two ints, a TimedRecord and a mode that starts at 1, served through a
 * numbered dispatch method and one DEFAULT_INSTANCE registered at class load.
 * memoizedIsInitialized starts at 2, and value 1 returns that until the default branch rewrites
 * it.
 */
package unnamed;

public final class ConfigEntry2 extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final ConfigEntry2 DEFAULT_INSTANCE = new ConfigEntry2();
    static {
        ProtoMessageBase.registerDefaultInstance(ConfigEntry2.class, DEFAULT_INSTANCE);
    }

    public int firstValue;
    public int secondValue;
    private TimedRecord nested;
    private byte memoizedIsInitialized = 2;
    public int mode = 1;
    private ConfigEntry2() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. For value 3 the array handed to MessageInfo includes
        // EnumVerifiers.configEntryModeVerifier. Value 5 picks the MessageBuilder overload taking
        // float[][] through the typed null.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "", "",
                        EnumVerifiers.configEntryModeVerifier, "",
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new ConfigEntry2();
            case 4:
                return new MessageBuilder((float[][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is tested both before and inside the class lock, so
                // concurrent first calls create only one InstanceParser.
                if (PARSER == null) {
                    synchronized (ConfigEntry2.class) {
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
