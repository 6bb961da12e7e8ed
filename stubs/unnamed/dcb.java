// Stand-in for the injection library's marker interface of generated components.
package unnamed;

public interface dcb {
}
