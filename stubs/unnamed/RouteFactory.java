// Stand-in for the maker's route factory.
package unnamed;

public final class RouteFactory {
  private RouteFactory() {}

  public static Route create(Object unused, String name, ProcessSnapshot snapshot) {
    return new Route(name, snapshot.pid);
  }
}
