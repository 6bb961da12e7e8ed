/*
 * Message type made of string fields, one list and one int, whose schema references
 * RequestEnvelope. Loading the class registers DEFAULT_INSTANCE. By numeric code, dynamicMethod
 * returns schema info, a new instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class DeviceInfo extends LiteMessage implements LiteMessageView {
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    private static volatile MessageParser PARSER = null;

    /**
     * Every string field starts as the empty string and the list starts as ProtoArrayList.EMPTY,
     * so a fresh instance has no null field.
     */
    public String host = "";
    public String token = "";
    public ProtoList tags = ProtoArrayList.EMPTY;
    public int kind = 0;
    public String url = "";
    // The device that an ACCM client log describes, under each of its writers' names.
    public String brand = "";
    public String model = "";
    public String osVersion = "";
    public String brand_ = "";
    public String model_ = "";
    public String codename_ = "";
    public String deviceFactory = "";

    private DeviceInfo() {
    }

    static {
        LiteMessage.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        MessageParser parser;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", RequestEnvelope.class});
            case 3:
                return new DeviceInfo();
            case 4:
                // The null cast's type only selects which MessageBuilder constructor overload
                // runs. This overload takes seven arguments, all of them null.
                return new MessageBuilder((byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying PARSER into a local avoids a second volatile read on the fast path, and
                // creating the parser is guarded by the class lock.
                if ((parser = PARSER) == null) {
                    synchronized (DeviceInfo.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
        }
    }
}
