// Stand-in for a library's registered entry that receives a signal.
package unnamed;

public interface cal {
  void a(cam signal);
}
