/*
 * Message type holding a single ConfigSet reference, null until set, plus an int bit field.
 * dispatch serves the same numbered runtime requests as the other message types, including a
 * lazily built shared parser.
 */
package unnamed;

public final class LocalConfigData extends ProtoMessageBase implements ProtoMessageOrBuilder {

  private static volatile Parser PARSER;
  public static final LocalConfigData DEFAULT_INSTANCE = new LocalConfigData();
  public ConfigSet configSet;
  private int bitField;

  static {
    ProtoMessageBase.registerDefaultInstance(LocalConfigData.class, DEFAULT_INSTANCE);
  }

  private LocalConfigData() {
    this.configSet = null;
  }

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Request numbers shift down by one; for example, request 7 lands on case 6 and returns the
    // parser.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
                new Object[]{"", ""};
        return newMessageInfo(DEFAULT_INSTANCE,
                "",
                objects);
      case 3:
        return new LocalConfigData();
      case 4:
        return new MessageBuilder((byte[]) null, (byte[]) null, (byte[]) null, (char[]) null, (byte[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        // The fast path reads the volatile field without locking; the lock and second check stop
        // two threads from each publishing a parser.
        if (parser == null) {
          synchronized (LocalConfigData.class) {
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
