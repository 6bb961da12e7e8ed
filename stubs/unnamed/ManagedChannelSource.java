// Stand-in for gRPC's channel provider: the app registers one (META-INF/services) and the channel
// builder takes the target builder from it.
package unnamed;

public abstract class ManagedChannelSource {
  public abstract ChannelBuilder forTarget();

  public abstract void release();
}
