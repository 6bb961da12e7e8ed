// Stand-in for the maker's route source: names the route of a capture after its process.
package unnamed;

public final class RouteSource {
  public String resolve(Supplier snapshots) {
    return ((ProcessSnapshot) snapshots.get()).processName;
  }
}
