// Stand-in for gRPC's client call helpers: a unary call whose reply comes as a future.
package unnamed;

public final class ClientCallSupport {
  private ClientCallSupport() {}

  /** Fails with a {@link CallStatus.Failure} when the call does not end OK. */
  public static <T> ListenableFuture<T> futureUnaryCall(ClientCall call, Object request) {
    SettableResultFuture<Object> reply = new SettableResultFuture<>();
    call.start(request, reply);
    @SuppressWarnings("unchecked")
    ListenableFuture<T> typed = (ListenableFuture<T>) (ListenableFuture<?>) reply;
    return typed;
  }
}
