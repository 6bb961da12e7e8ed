// Stand-in for the RPC library's call listener relay: hands a call's messages and error to its listener.
package unnamed;

public final class CallListenerRelay {
  /** Told of each message and of the error that ends the call. */
  public interface Listener {
    void onMessage(Object message);

    void onError(String description, Throwable cause);
  }

  public final Listener listener;

  public CallListenerRelay(Listener listener) {
    this.listener = listener;
  }
}
