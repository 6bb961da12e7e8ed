// Stand-in for the array-backed immutable list (Guava's RegularImmutableList), the one form every ImmutableList takes here.
package unnamed;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    private final Object[] array;
    /** The element count, read directly by callers under both names. */
    public final int size;
    public final int count;

    private RegularImmutableList(Object[] array) {
        this.array = array;
        this.size = array.length;
        this.count = array.length;
    }

    /** Takes ownership of the array; rejects null elements. */
    static <E> ImmutableList<E> wrap(Object[] array) {
        if (array.length == 0) {
            return EMPTY;
        }
        for (int i = 0; i < array.length; i++) {
            Objects.requireNonNull(array[i], "at index " + i);
        }
        return new RegularImmutableList<>(array);
    }

    @Override
    public E get(int index) {
        Objects.checkIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        return array.clone();
    }
}
