// Stand-in for the usage-reporting opt-in settings message whose parser the log service keeps.
package unnamed;

public final class OptInSettings extends LiteMessage implements LiteMessageOrBuilder {
  public static final OptInSettings DEFAULT_INSTANCE = new OptInSettings();

  static {
    registerDefaultInstance(OptInSettings.class, DEFAULT_INSTANCE);
  }

  private OptInSettings() {}
}
