// Stand-in for a memory metric message that holds the memory figures.
package unnamed;

public final class ServiceConfig extends LiteMessage implements LiteMessageOrBuilder {
  public static final ServiceConfig DEFAULT_INSTANCE = new ServiceConfig();
  public int size;
  public MemoryUsage detail;

  static {
    registerDefaultInstance(ServiceConfig.class, DEFAULT_INSTANCE);
  }

  private ServiceConfig() {}
}
