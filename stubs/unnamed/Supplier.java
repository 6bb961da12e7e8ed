// Stand-in for the general supplier interface (Guava's Supplier): hands out a value on demand.
package unnamed;

public interface Supplier<T> {
    T get();
}
