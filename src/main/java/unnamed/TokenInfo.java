/*
 * Declares a message with an owner list, a private serial and a scope list, reached through
 * dispatch and one DEFAULT_INSTANCE registered at class load. Only scope is initialized to
 * ProtoLists.EMPTY. No initializer or constructor sets owner, so it stays null on a fresh
 * instance.
 */
package unnamed;

public final class TokenInfo extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final TokenInfo DEFAULT_INSTANCE = new TokenInfo();
    static {
        ProtoMessageBase.registerDefaultInstance(TokenInfo.class, DEFAULT_INSTANCE);
    }

    public ProtoList owner;
    private int serial;
    private byte memoizedIsInitialized = 2;
    public ProtoList scope = ProtoLists.EMPTY;
    private TokenInfo() {
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. Value 1 reports memoizedIsInitialized, 3 a MessageInfo
        // whose array names RangeSpec, 4 a new TokenInfo, 5 the MessageBuilder overload taking
        // char[], byte[] and byte[], 6 DEFAULT_INSTANCE and 7 the parser. The default branch
        // stores 0 for a null fn, or 1 otherwise.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "",
                        "",
                        RangeSpec.class,
                        "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new TokenInfo();
            case 4:
                return new MessageBuilder((char[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (TokenInfo.class) {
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
