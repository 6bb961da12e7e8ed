// Stand-in for a memory capture metric message that EventRecord holds.
package unnamed;

public final class Request extends LiteMessage implements LiteMessageOrBuilder {
  public static final Request DEFAULT_INSTANCE = new Request();
  public int flags;
  public ServiceConfig config;
  public CaptureOptions options;
  public MetricHeader mode;
  public int count;
  public String label = "";

  static {
    registerDefaultInstance(Request.class, DEFAULT_INSTANCE);
  }

  private Request() {}
}
