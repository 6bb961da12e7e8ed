/*
 * Holds crash-reporting settings as a generated message: an on/off flag, a count that
 * CrashTaskRunner compares against as a report threshold, a rate passed on when collection starts,
 * and further numeric settings. The message runtime drives it through dynamicMethod, which hands
 * out the shared default instance, fresh instances, builders, schema info and a lazily built,
 * cached parser.
 */
package unnamed;

public final class CrashConfig extends GeneratedMessage implements DynamicMessage {
    public static final CrashConfig DEFAULT_INSTANCE = new CrashConfig(0);
    public boolean enabled;
    public int count;
    public int limit;
    public int maxAge;
    public float rate;
    private int bits;
    private static volatile Parser parserCache;

    static {
        GeneratedMessage.registerDefaultInstance(CrashConfig.class, DEFAULT_INSTANCE);
    }

    private CrashConfig() {
    }

    @Override
    public final Object dynamicMethod(int nonce, Object arg) {
        // Operations are chosen by nonce minus one: nonce 1 returns the byte 1, 3 schema info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser; any other nonce, 2
        // included, throws NullPointerException.
        switch (nonce - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {"", "", "", "", "", ""};
                CrashConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fieldNames);
            case 3:
                return new CrashConfig(0);
            case 4:
                return new MessageBuilder((short[][]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (CrashConfig.class) {
                        Parser parser1 = parserCache;
                        parser = parser1;
                        if (parser1 == null) {
                            Parser instanceParser = new InstanceParser(DEFAULT_INSTANCE);
                            parserCache = instanceParser;
                            parser = instanceParser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public CrashConfig(int ignored) {
    }
}
