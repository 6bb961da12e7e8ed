// Stand-in for the generated client class of the ACCM service: the method descriptors, made once
// by their first caller.
package unnamed;

public final class AccmServiceGrpc {
  public static volatile RpcMethod fetchLatestConfigSetMethod;
  public static volatile RpcMethod getProfileConfigSetMethod;
  public static volatile RpcMethod createClientLogMethod;

  private AccmServiceGrpc() {}
}
