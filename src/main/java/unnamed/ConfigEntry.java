/*
 * Message type for one keyed config entry: a string key plus a value held in one of several cases,
 * with valueCase telling which case is set. LocalConfigDataLoader reads case 2 as a
 * StringArrayValue, 3 as an Integer and 4 as a Boolean. It registers one default instance at class
 * load and builds its parser lazily.
 */
package unnamed;

public final class ConfigEntry extends ProtoMessageBase implements LiteMessageOrBuilder {

    public static final ConfigEntry defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Its type depends on valueCase, which must be checked before casting.
     */
    public Object value;
    private int bitField0;
    /**
     * Starts at 0, a case no reader here accepts, so readers fall back to their defaults.
     */
    public int valueCase = 0;
    public String key = "";

    private ConfigEntry() {
    }

    /**
     * Answers the generated-message operation selected by {@code caseIndex}: initialization state,
     * message info, new instance, builder, default instance or parser.
     */
    @Override
    public final Object dispatch(int caseIndex, Object args) {
        // Zero-based case: 1 gives byte 1, 3 message info naming StringArrayValue as a value
        // class, 4 a new instance, 5 a builder, 6 the default and 7 the parser. Case 2 and any
        // others throw NullPointerException.
        int index = caseIndex - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            } else {
                                // The same double-checked lazy parser as the sibling message
                                // types, locking on ConfigEntry.class.
                                MessageParser localParser = parser;
                                if (localParser == null) {
                                    Class clazz = ConfigEntry.class;
                                    synchronized (clazz) {
                                        localParser = parser;
                                        if (localParser == null) {
                                            localParser = new InstanceParser(defaultInstance);
                                            parser = localParser;
                                        }
                                    }
                                }
                                return localParser;
                            }
                        } else {
                            return defaultInstance;
                        }
                    } else {
                        return new ProtoBuilder((char[]) null, (char[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
                    }
                } else {
                    return new ConfigEntry();
                }
            } else {
                Object[] objects = {"", "", "", "", StringArrayValue.class};
                return new MessageInfo(defaultInstance, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        ConfigEntry instance = new ConfigEntry();
        defaultInstance = instance;
        ProtoMessageBase.registerDefaultInstance(ConfigEntry.class, instance);
    }
}
