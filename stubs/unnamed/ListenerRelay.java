// Stand-in for the RPC library's stream listener relay: hands received headers and data on to its listener.
package unnamed;

public final class ListenerRelay {
  /** Told of the headers and data a stream receives. */
  public interface Listener {
    void onHeaders(RequestHeaders headers);

    void onData(DataBuffer data);
  }

  public final Listener listener;

  public ListenerRelay(Listener listener) {
    this.listener = listener;
  }
}
