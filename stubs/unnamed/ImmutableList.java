// Stand-in for the immutable list (Guava's ImmutableList): a null-free list fixed when it is made.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;
import java.util.stream.Collector;

public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    /** Read by callers only to load the class. */
    public static final int d = 0;
    /**
     * These constants, like d, exist only in this stub and are all fixed at zero; Guava's
     * ImmutableList declares no such public fields.
     */
    public static final int FLAGS = 0;
    public static final int INIT_MARKER = 0;
    public static final int CHARACTERISTICS = 0;
    public static final int SIZE = 0;

    ImmutableList() {}

    public static <E> ImmutableList<E> of() {
        return RegularImmutableList.EMPTY;
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return copyOf(elements);
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        return RegularImmutableList.wrap(elements.clone());
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList<E>) elements;
        }
        if (elements instanceof Collection) {
            return RegularImmutableList.wrap(((Collection<?>) elements).toArray());
        }
        return new ImmutableListBuilder<E>().addAll(elements).build();
    }

    public static <E> ImmutableListBuilder<E> builder() {
        return new ImmutableListBuilder<>();
    }

    public static <E> ImmutableListBuilder<E> builderWithExpectedSize(int expectedSize) {
        return new ImmutableListBuilder<>(expectedSize);
    }

    public static <E> Collector<E, ?, ImmutableList<E>> toImmutableList() {
        return Collector.of(ImmutableListBuilder<E>::new, ImmutableListBuilder::add,
                (a, b) -> a.addAll(b.build()), ImmutableListBuilder::build);
    }
}
