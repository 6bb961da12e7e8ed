/*
 * Node subtype that ToStringHelper prints even when omitNullValues is set and its value is null.
 */
package unnamed;

final class ValueEntry extends Node {
    public ValueEntry() {
    }

    public ValueEntry(int i) {
        super(0);
    }
}
