// Stand-in for the data-store library's serializer interface.
package unnamed;

public interface Serializer {
}
