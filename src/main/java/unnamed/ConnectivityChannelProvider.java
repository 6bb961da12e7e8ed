/*
 * Supplies an OkHttp channel builder for the fixed connectivitymarket endpoint on port 443;
 * release does nothing.
 */
package unnamed;

public final class ConnectivityChannelProvider extends ManagedChannelSource {
	@Override
	public final ChannelBuilder forTarget() {
		return OkHttpChannelBuilder.forTarget("connectivitymarket.googleapis.com:443");
	}

	@Override
	public final void release() {}
}
