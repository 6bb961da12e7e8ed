// Stand-in for an AndroidX fragment callback interface with one method.
package unnamed;

public interface ba {
  void p();
}
