/*
 * Generated message with two integer fields, driven by the message runtime through dynamicMethod
 * in the same way as CrashConfig.
 */
package unnamed;

public final class CrashState extends GeneratedMessage implements DynamicMessage {
    public static final CrashState DEFAULT_INSTANCE = new CrashState(0);
    public int level;
    public int version;
    private static volatile Parser parserCache;

    static {
        GeneratedMessage.registerDefaultInstance(CrashState.class, DEFAULT_INSTANCE);
    }

    private CrashState() {
    }

    @Override
    public final Object dynamicMethod(int nonce, Object arg) {
        // Nonce 1 returns the byte 1, 3 schema info, 4 a new instance, 5 a builder, 6 the default
        // instance and 7 the parser; other values, 2 included, throw NullPointerException.
        switch (nonce - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {"", ""};
                CrashState defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fieldNames);
            case 3:
                return new CrashState(0);
            case 4:
                return new MessageBuilder((int[][]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile cache is read once without the lock and
                // again inside it, so concurrent first callers build only one InstanceParser and
                // later callers skip synchronization.
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (CrashState.class) {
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

    public CrashState(int ignored) {
    }
}
