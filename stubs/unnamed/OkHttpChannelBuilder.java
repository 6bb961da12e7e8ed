// Stand-in for gRPC's OkHttp channel builder: a channel builder for a named target.
package unnamed;

public final class OkHttpChannelBuilder extends ChannelBuilder {
  private OkHttpChannelBuilder(String target) {
    super(target);
  }

  public static ChannelBuilder forTarget(String target) {
    return new OkHttpChannelBuilder(target);
  }
}
