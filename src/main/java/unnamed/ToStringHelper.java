/*
 * Builds a string like Name{a=1, b=x} from a linked list of named entries in call order. head is a
 * sentinel that never prints, and tail points at the last entry so each add is constant time. When
 * omitNullValues is set, toString skips null values only in nodes that are not ValueEntry. The
 * int, long and boolean adders store string forms in ValueEntry nodes, so they always print.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ToStringHelper {
    private final String className;
    private final Node head = new Node();
    private Node tail = head;
    public boolean omitNullValues = false;

    public ToStringHelper(String className) {
        this.className = Objects.requireNonNull(className);
    }

    /**
     * Appends a plain Node with no name or value and returns it for the caller to fill.
     */
    public final Node addHolder() {
        Node valueHolder = new Node();
        tail.next = valueHolder;
        tail = valueHolder;
        return valueHolder;
    }

    public final ToStringHelper addInt(String name, int value) {
        addValue(name, String.valueOf(value));
        return this;
    }

    public final ToStringHelper addLong(String name, long value) {
        addValue(name, String.valueOf(value));
        return this;
    }

    public final ToStringHelper addBoolean(String name, boolean value) {
        addValue(name, String.valueOf(value));
        return this;
    }

    public final void addHolderValue(String name, Object value) {
        Node holder = addHolder();
        holder.value = value;
        holder.name = name;
    }

    /**
     * Uses ValueEntry, so this entry prints even when omitNullValues is set and the value is null.
     */
    public final void addValue(String name, Object value) {
        ValueEntry valueEntry = new ValueEntry();
        tail.next = valueEntry;
        tail = valueEntry;
        valueEntry.value = value;
        valueEntry.name = name;
    }

    @Override
    public final String toString() {
        // The flag is read once, so one call applies a single setting to every entry.
        boolean omitNullValuesSnapshot = omitNullValues;
        StringBuilder builder = new StringBuilder(32);
        builder.append(className).append('{');
        // Empty before the first printed entry and ", " after, so skipped entries leave no stray
        // commas.
        String separator = "";
        for (Node current = head.next; current != null; current = current.next) {
            boolean notNullOrValueEntry = current instanceof ValueEntry;
            if (!omitNullValuesSnapshot || current.value != null || notNullOrValueEntry) {
                builder.append(separator);
                separator = ", ";

                // A null name prints only the value, with no "name=" prefix.
                if (current.name != null) {
                    builder.append(current.name).append('=');
                }
                // Wrapping the array lets deepToString handle primitive and nested arrays alike,
                // then the outer brackets are cut off. For example, int[]{1,2} gives "[[1, 2]]"
                // and prints [1, 2].
                if (current.value != null && current.value.getClass().isArray()) {
                    String arrayString = Arrays.deepToString(new Object[]{current.value});
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(current.value);
                }
            }
        }
        builder.append('}');
        return builder.toString();
    }
}
