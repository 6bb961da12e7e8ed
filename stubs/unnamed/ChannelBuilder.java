// Stand-in for gRPC's channel builder. Built with a context, it takes its target from the channel
// provider the app registers; the channel never dials that target but leads to the in-process
// server named by InProcessServer.ADDRESS_SETTING.
package unnamed;

import android.content.Context;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.Executor;

public class ChannelBuilder {
  private static Executor executor;

  public Context context;
  final String target;

  public ChannelBuilder() {
    this(null);
  }

  ChannelBuilder(String target) {
    this.target = target;
  }

  public RpcChannel build() {
    if (target == null) {
      Iterator<ManagedChannelSource> sources = ServiceLoader.load(
          ManagedChannelSource.class, ManagedChannelSource.class.getClassLoader()).iterator();
      if (!sources.hasNext()) {
        throw new IllegalStateException("no channel provider is registered");
      }
      return sources.next().forTarget().build();
    }
    String address = InProcessServer.address();
    Executor callExecutor = sharedExecutor();
    return new RpcChannel() {
      @Override
      public ClientCall newCall(RpcMethod method, AdapterOptions callOptions) {
        return new ClientCall(method, address, callExecutor);
      }
    };
  }

  /** The transport's executor, made once by the app's shared-resource factory. */
  private static synchronized Executor sharedExecutor() {
    if (executor == null) {
      executor = (Executor) new SharedResourceFactory(0).create();
    }
    return executor;
  }
}
