/*
 * Message type whose dispatch method answers numbered requests with a byte flag, a message-info
 * object, a new empty instance, a builder, the shared default instance or a lazily built parser.
 * The default instance is registered with ProtoMessageBase when the class loads.
 */
package unnamed;

public final class MessageConfig extends ProtoMessageBase implements MessageConfigOrBuilder  {

  /**
   * Volatile so that the double-checked read in dispatch sees a fully built parser published by
   * another thread.
   */
  private static volatile MessageParser parser;
  public static final MessageConfig DEFAULT_INSTANCE = new MessageConfig();

  private MessageConfig() {}

  public int bitField;

  public int retryCount;
  public int flags;
  public String name = "";
  public String description = "";
  public int bitFieldTwo;
  public ItemList items;
  public int timeoutMs;
  public int count;
  public TripleMessage config;

  static {
    ProtoMessageBase.registerDefaultInstance(MessageConfig.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(int i, Object any) {
    // Cases are offset by one: dispatch(1) returns the byte 1, dispatch(3) the message info and
    // dispatch(7) the parser. Request 2 and any unlisted value reach the final throw null, a
    // NullPointerException.
    switch (i - 1) {
      case 0:
          return Byte.valueOf((byte) 1);
      case 2:
          Object[] objects = new Object[]{
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  ""
          };

          return new GeneratedMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
          return new MessageConfig();
      case 4:
          return new MessageBuilder((short[][]) null, (short[]) null);
      case 5:
          return DEFAULT_INSTANCE;
      case 6:
          // Lazily creates the shared parser with double-checked locking.
          MessageParser result = parser;
          if (result == null) {
              synchronized (MessageConfig.class) {
                  // Reading again under the lock stops two threads that both saw null from each
                  // creating a parser.
                  result = parser;
                  if (result == null) {
                      result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                      parser = result;
                  }
              }
          }

          return result;
    }
    throw null;
  }
}
