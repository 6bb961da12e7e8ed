/*
 * Defines a message type holding a list of ConfigEntry items, registered with the message runtime
 * through a shared default instance; dynamicMethod answers the runtime's numbered requests for the
 * layout, new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class AccmProtoMessage extends ProtoMessage implements ProtoMessageView {
  private AccmProtoMessage() {
    items = ProtoLists.EMPTY;
  }

  public static final AccmProtoMessage DEFAULT_INSTANCE;
  private static volatile MessageParser parser;
  public ProtoList items;

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // The request code is shifted down by one, so code 4 reaches case 3 and returns a fresh
    // instance; code 2, and any code outside 1 to 7, ends in throw null, which throws a
    // NullPointerException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ConfigEntry.class};
        return new MessageLayout(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AccmProtoMessage();
      case 4:
        return new MessageBuilder(
            (byte[]) null, (char[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile field creates the parser only once, even with
        // concurrent callers.
        MessageParser parserProvider = parser;
        if (parserProvider == null) {
          synchronized (AccmProtoMessage.class) {
            parserProvider = parser;
            if (parserProvider == null) {
              parserProvider = new DefaultMessageParser(DEFAULT_INSTANCE);
              parser = parserProvider;
            }
          }
        }
        return parserProvider;
      default:
        throw null;
    }
  }

  static {
    DEFAULT_INSTANCE = new AccmProtoMessage();
    ProtoMessage.registerDefaultInstance(AccmProtoMessage.class, DEFAULT_INSTANCE);
  }
}
