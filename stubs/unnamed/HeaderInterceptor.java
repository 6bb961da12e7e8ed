// Stand-in for gRPC's header-attaching interceptor: puts the same headers on every call.
package unnamed;

public final class HeaderInterceptor implements CallInterceptor {
  private final RequestHeaders headers;

  public HeaderInterceptor(RequestHeaders headers) {
    this.headers = headers;
  }

  @Override
  public ClientCall interceptCall(RpcMethod method, AdapterOptions callOptions, RpcChannel next) {
    ClientCall call = next.newCall(method, callOptions);
    call.headers.merge(headers);
    return call;
  }
}
