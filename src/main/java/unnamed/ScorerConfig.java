/*
 * Message type whose default instance is registered at class load. dynamicMethod answers numbered
 * requests for message info, a new instance, a builder, the default instance or a lazily built
 * parser.
 */
package unnamed;

public final class ScorerConfig extends LiteMessage implements LiteMessageOrBuilder {
  private static volatile MessageParser PARSER;
  public static final ScorerConfig DEFAULT_INSTANCE = new ScorerConfig(0);
  public int bitField0;
  public int featureIndex;
  public double threshold;
  public int leftChild;
  public double leafValue;
  public int rightChild;

  static {
    LiteMessage.registerDefault(ScorerConfig.class, DEFAULT_INSTANCE);
  }

  private ScorerConfig() {
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // The switch is on methodToInvoke minus one: 1 returns byte 1, 3 the info, 4 a new instance, 5
    // a builder, 6 the default, 7 the parser; any other value throws NullPointerException.
    switch (methodToInvoke - 1) {
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ScorerConfig(0);
      case 4:
        return new MessageBuilder((boolean[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER, so at most one parser is built and
        // published.
        MessageParser parserLocal = PARSER;
        if (parserLocal == null) {
          synchronized (ScorerConfig.class) {
            parserLocal = PARSER;
            if (parserLocal == null) {
              parserLocal = new InstanceParser(DEFAULT_INSTANCE);
              PARSER = parserLocal;
            }
          }
        }
        return parserLocal;
      case 0:
        return (byte) 1;
      default:
        throw null;
    }
  }

  public ScorerConfig(int unused) {
  }
}
