/*
 * Message type with one repeated entries field of ConfigEntry items. dispatch answers the
 * runtime's numbered requests: initialization state, schema info, new instances, builders, the
 * default instance and a lazily created shared parser.
 */
package unnamed;

public final class ConfigSet extends ProtoMessageBase implements ProtoMessageOrBuilder {
  private static volatile Parser PARSER;
  public static final ConfigSet DEFAULT_INSTANCE = new ConfigSet();

  /** Config entries. */
  public ObjectSeq entries;

  static {
    ProtoMessageBase.registerDefaultInstance(ConfigSet.class, DEFAULT_INSTANCE);
  }

  private ConfigSet() {
    // Starts from the shared empty list rather than null, so reads never meet a null field.
    this.entries = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Cases are offset by one, so request 1 maps to case 0; request 2 matches no case and returns
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
                new Object[]{"", ConfigEntry.class};
        return newMessageInfo(DEFAULT_INSTANCE,
                "",
                objects);
      case 3:
        return new ConfigSet();
      case 4:
        return new MessageBuilder((byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (char[]) null, (byte[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        // Double-checked locking on the volatile PARSER ensures that only one InstanceParser is
        // ever published.
        if (parser == null) {
          synchronized (ConfigSet.class) {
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
