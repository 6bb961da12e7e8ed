// Stand-in for a library's tag object that a dispatcher hands to its listeners.
package unnamed;

public class bnq {
}
