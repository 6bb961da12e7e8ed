/*
 * Holds a mode and a list of entries; unlike the other messages here it builds on LiteMessage,
 * whose registry receives its default instance, and dynamicMethod hands out its info, instances,
 * builder and parser by request number.
 */
package unnamed;

/** The replace-external-scorer flag's value: a replacement mode and the entries it applies to. */
public final class DeviceAdapterList extends LiteMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final DeviceAdapterList DEFAULT_INSTANCE = new DeviceAdapterList();
    public int mode;
    public ProtoList entries;

    static {
        LiteMessage.registerDefaultInstance(DeviceAdapterList.class, DEFAULT_INSTANCE);
    }

    private DeviceAdapterList() {
        // The entries list starts as the shared empty list rather than null, so a default or
        // freshly made message can be iterated without a null check.
        this.entries = ProtoArrayList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides its two entries, the info array names ScorerComponent.class.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ScorerComponent.class});
            case 3:
                return new DeviceAdapterList();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Lazy creation with a recheck under the class lock: a parser is built only once,
                // even when several threads ask at the same time.
                if (parser == null) {
                    synchronized (DeviceAdapterList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
