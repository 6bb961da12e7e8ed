// Stand-in for a memory metric message: the device's and the process's memory figures.
package unnamed;

public final class MemoryUsage extends LiteMessage implements LiteMessageOrBuilder {
  public static final MemoryUsage DEFAULT_INSTANCE = new MemoryUsage();
  public int bitField;
  public int availMemKb;
  public int totalMemMb;
  public long procText;
  public long procRss;
  public long swap;
  public long hwm;
  public long threadCount;
  public long dmabufRss;
  public long dmabufRssHwm;
  public long dmabufPss;

  static {
    registerDefaultInstance(MemoryUsage.class, DEFAULT_INSTANCE);
  }

  private MemoryUsage() {}
}
