/*
 * Message type with one repeated strings field that starts as the shared empty list. dispatch
 * returns the runtime's numbered objects: initialization flag, schema info, fresh instances, a
 * builder, the default instance and a shared parser.
 */
package unnamed;

public final class StringList extends ProtoMessageBase implements ProtoMessageOrBuilder {

  private static volatile Parser PARSER;
  public static final StringList DEFAULT_INSTANCE = new StringList();

  public ObjectSeq strings;

  static {
    ProtoMessageBase.registerDefaultInstance(StringList.class, DEFAULT_INSTANCE);
  }

  private StringList() {
    this.strings = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Request 1 returns byte 1 through case 0; request 2 matches no case and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
                new Object[]{""};
        return newMessageInfo(DEFAULT_INSTANCE,
                "",
                objects);
      case 3:
        return new StringList();
      case 4:
        return new MessageBuilder((short[]) null, (byte[]) null, (byte[]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        // The parser is created at most once per class, through double-checked locking on the
        // volatile field.
        if (parser == null) {
          synchronized (StringList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new InstanceParser(DEFAULT_INSTANCE);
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
