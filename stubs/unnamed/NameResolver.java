// Stand-in for the RPC library's DNS name resolver: the host it resolves.
package unnamed;

public final class NameResolver {
  public final String host;

  public NameResolver(String host) {
    this.host = host;
  }
}
