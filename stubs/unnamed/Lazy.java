// Stand-in for the injection library's lazy handle (dagger.Lazy): yields its value, computed on first use.
package unnamed;

public interface Lazy {
    Object get();
}
