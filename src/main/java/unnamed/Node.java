/*
 * Linked entry holding an optional name and value; ToStringHelper chains these into its printed
 * fields.
 */
package unnamed;

public class Node {
    public Object value;
    Node next;
    String name;

    public Node() {
    }

    public Node(int i) {
    }
}
