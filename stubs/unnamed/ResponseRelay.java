// Stand-in for the RPC library's client call listener: told of a response's headers and messages.
package unnamed;

public interface ResponseRelay {
  void onHeaders(RequestHeaders headers);

  void onMessage(Object message);
}
