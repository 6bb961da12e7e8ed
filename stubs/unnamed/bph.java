// Stand-in for a library's listener of dispatched tags.
package unnamed;

public interface bph {
  void a(bnq tag);
}
