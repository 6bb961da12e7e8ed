// Stand-in for gRPC's client call: one call of a method, with its headers, sent to the server the
// channel leads to.
package unnamed;

import java.util.concurrent.Executor;

public final class ClientCall {
  final RequestHeaders headers = new RequestHeaders();
  private final RpcMethod method;
  private final String address;
  private final Executor executor;

  ClientCall(RpcMethod method, String address, Executor executor) {
    this.method = method;
    this.address = address;
    this.executor = executor;
  }

  /**
   * Sends the request on the executor and completes the future there: with the reply, or with the
   * status failure the call ended in.
   */
  void start(Object request, SettableResultFuture<Object> reply) {
    executor.execute(() -> {
      try {
        byte[] replyBytes = InProcessServer.call(
            address, method.fullMethodName, method.requestMarshaller.toBytes(request), headers);
        reply.set(method.responseMarshaller.parse(replyBytes));
      } catch (CallStatus.Failure failure) {
        reply.setException(failure);
      } catch (InvalidProtoException | RuntimeException e) {
        reply.setException(CallStatus.INTERNAL.withCause(e).asException());
      }
    });
  }
}
