// Stand-in for the RPC library's subchannel listener relay: hands the shutdown on to its listener.
package unnamed;

public final class SubchannelRelay {
  /** Told when the subchannel shuts down. */
  public interface Listener {
    void onShutdown(CallStatus status, ShutdownReason reason);
  }

  public final Listener listener;

  public SubchannelRelay(Listener listener) {
    this.listener = listener;
  }
}
