// Stand-in for the data-store library's concurrency setting: how many updates may run at once.
package unnamed;

public final class Concurrency {
  public static final int DEFAULT = 1;

  private Concurrency() {}
}
