// Stand-in for a library's switchable component, switched with c(true).
package unnamed;

public interface brt {
  void c(boolean enabled);
}
