// Stand-in for the generated client class of the OpenRoaming profile service: the method
// descriptor, made once by its first caller.
package unnamed;

public final class ConnectivityProfileServiceGrpc {
  public static volatile RpcMethod generateHotspot2ProfileMethod;

  private ConnectivityProfileServiceGrpc() {}
}
