/*
 * Holds a message type with one list field, extensionData, that starts as the shared empty list. A
 * single shared DEFAULT_INSTANCE is built and registered in the static block. dispatch is the one
 * entry point through which the base class asks for metadata, new instances, builders, the default
 * instance or a parser. The parser is created lazily on first request and cached in PARSER.
 */
package unnamed;

public final class ExperimentConfigMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {

    public static final ExperimentConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ObjectSeq extensionData;

    /**
     * Performs the generated-message operation selected by {@code what}.
     */
    @Override
    protected final Object dispatch(int what, Object arg1) {
        // Cases are offset by one. what=1 returns byte 1, what=3 the message info, what=4 a fresh
        // instance, what=5 a builder, what=6 the shared default and what=7 the parser. what=2 and
        // any other value fall through to null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ExperimentConfigMessage();
            case 4:
                return new MessageBuilder(null, null, null, null, null, null, null, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER. Every caller gets the same
                // InstanceParser bound to DEFAULT_INSTANCE, and once it is set, later calls skip
                // the lock.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ExperimentConfigMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                return null;
        }
    }

    private ExperimentConfigMessage() {
        // New instances start with the shared empty list rather than null, so readers of
        // extensionData need no null check.
        ObjectSeq empty = ProtoLists.EMPTY;
        this.extensionData = empty;
    }

    static {
        // Runs once at class load. It publishes the default before registering it with the base
        // class, so any lookup by class finds the same object that dispatch returns for what=6.
        ExperimentConfigMessage instance = new ExperimentConfigMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(ExperimentConfigMessage.class, instance);
    }
}
