// Stand-in for a memory metric message: the route of the process the capture comes from.
package unnamed;

public final class MetricHeader extends LiteMessage implements LiteMessageOrBuilder {
  public static final MetricHeader DEFAULT_INSTANCE = new MetricHeader();
  public int version;
  public Route route;

  static {
    registerDefaultInstance(MetricHeader.class, DEFAULT_INSTANCE);
  }

  private MetricHeader() {}
}
