/*
 * A request holding a parent name, the ClientLog to store and a presence-bit field; dynamicMethod
 * serves its runtime parts by number, and the registered default instance backs both empty
 * messages and the parser.
 */
package unnamed;

/** ACCM request that stores a client log under its parent, a carrier's profile config. */
public final class CreateClientLogRequest extends ProtoMessage implements ProtoMessageView {
    private static volatile MessageParser PARSER;
    public static final CreateClientLogRequest DEFAULT_INSTANCE = new CreateClientLogRequest();
    public String parent = "";
    public ClientLog clientLog;
    public int presenceBits;

    static {
        // Comes after the DEFAULT_INSTANCE field, so the instance already exists when it is
        // registered; static initializers run in textual order.
        ProtoMessage.registerDefaultInstance(CreateClientLogRequest.class, DEFAULT_INSTANCE);
    }

    private CreateClientLogRequest() {
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, the same count as the instance fields declared above.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 3:
                return new CreateClientLogRequest();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Checked again under the class lock, so two threads that both saw null still
                // create only one parser.
                if (parser == null) {
                    synchronized (CreateClientLogRequest.class) {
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
