// Stand-in for the component a value holder hands to the merged shared state; nothing is called on it.
package unnamed;

public interface SharedComponent {
}
