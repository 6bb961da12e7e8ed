// Stand-in for gRPC's client interceptor: sees each call a stub makes before it goes out.
package unnamed;

public interface CallInterceptor {
  ClientCall interceptCall(RpcMethod method, AdapterOptions callOptions, RpcChannel next);
}
