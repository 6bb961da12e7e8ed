// Stand-in for gRPC's method type: the app's remote methods are all unary (one request, one reply).
package unnamed;

public enum RpcMethodType {
  UNARY
}
