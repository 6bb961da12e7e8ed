/*
 * Supplies the RPC channel that the service client talks over, made by a ChannelBuilder that
 * receives only the context from the holder; every call to get() builds a new channel.
 */
package unnamed;

import android.content.Context;

public final class ChannelProvider implements BindingFactory {

  private final ProviderHolder contextProvider;

  public ChannelProvider(ProviderHolder contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final RpcChannel get() {
    Context context = ((ContextProvider) contextProvider).get();
    // Reading this field initializes PackageSignatures and, through it, the header keys.
    int defaultFlags = PackageSignatures.DEFAULT_FLAGS;
    ChannelBuilder channelBuilder = new ChannelBuilder();
    channelBuilder.context = context;
    RpcChannel channel = channelBuilder.build();
    return channel;
  }
}
