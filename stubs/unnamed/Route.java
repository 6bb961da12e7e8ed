// Stand-in for the maker's metric route: the process a metric event comes from.
package unnamed;

public final class Route {
  public final String name;
  public final int pid;

  Route(String name, int pid) {
    this.name = name;
    this.pid = pid;
  }
}
