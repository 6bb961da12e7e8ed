/*
 * Message type whose single field is the profiles message read from the local config asset. One
 * default instance is built and registered at class load. Dispatch answers the message runtime's
 * per-type requests and creates the parser once under a class lock.
 */
package unnamed;

public final class CarrierConfigData extends ProtoMessageBase implements LiteMessageOrBuilder {

    public static final CarrierConfigData defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Null when absent; LocalConfigDataLoader then falls back to
     * AccmProtoMessage.DEFAULT_INSTANCE.
     */
    public AccmProtoMessage profiles;
    private int bitField0;

    private CarrierConfigData() {
    }

    /**
     * Answers the generated-message operation selected by {@code caseIndex}: initialization state,
     * message info, new instance, builder, default instance or parser.
     */
    @Override
    public final Object dispatch(int caseIndex, Object args) {
        // Shifted to zero-based: caseIndex 1 reports initialized as byte 1, 3 gives message info,
        // 4 a new instance, 5 a builder, 6 the default instance and 7 the parser. caseIndex 2 and
        // any other value throw NullPointerException.
        int index = caseIndex - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            } else {
                                // Double-checked: the volatile field is read once, and only if it
                                // is null is the class locked and the field re-read, so concurrent
                                // callers share one parser.
                                MessageParser localParser = parser;
                                if (localParser == null) {
                                    Class clazz = CarrierConfigData.class;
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
                        return new ProtoBuilder((short[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
                    }
                } else {
                    return new CarrierConfigData(0);
                }
            } else {
                Object[] objects = {"", ""};
                return new MessageInfo(defaultInstance, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    public CarrierConfigData(int unused) {
    }

    static {
        // Built during class initialization, so the default instance exists before any parser or
        // message info refers to it.
        CarrierConfigData instance = new CarrierConfigData(0);
        defaultInstance = instance;
        ProtoMessageBase.registerDefaultInstance(CarrierConfigData.class, instance);
    }
}
