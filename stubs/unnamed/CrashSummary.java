// Stand-in for a crash metric's summary message: its report level.
package unnamed;

public final class CrashSummary extends LiteMessage implements LiteMessageOrBuilder {
  public static final CrashSummary DEFAULT_INSTANCE = new CrashSummary();
  public int presence;
  public int level;

  static {
    registerDefaultInstance(CrashSummary.class, DEFAULT_INSTANCE);
  }

  private CrashSummary() {}
}
