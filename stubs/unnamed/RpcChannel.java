// Stand-in for gRPC's channel: makes the calls of a method to the server it leads to.
package unnamed;

public abstract class RpcChannel {
  public abstract ClientCall newCall(RpcMethod method, AdapterOptions callOptions);
}
