// Stand-in for a library's signal handed to each registered entry.
package unnamed;

public final class cam {
  public final int a;

  public cam(int a) {
    this.a = a;
  }
}
