// Stand-in for the immutable set (Guava's ImmutableSet): a null-free set, in insertion order, fixed when it is made.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.stream.Collector;

public abstract class ImmutableSet<E> extends AbstractSet<E> {
    ImmutableSet() {}

    public static <E> ImmutableSet<E> of() {
        return RegularImmutableSet.EMPTY;
    }

    @SafeVarargs
    public static <E> ImmutableSet<E> of(E... elements) {
        return copyOf(elements);
    }

    @SafeVarargs
    public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        ImmutableSet.Builder<E> builder = new ImmutableSet.Builder<E>().add(e1).add(e2).add(e3).add(e4).add(e5).add(e6);
        return builder.addAll(Arrays.asList(others)).build();
    }

    public static <E> ImmutableSet<E> copyOf(E[] elements) {
        return new ImmutableSet.Builder<E>().addAll(Arrays.asList(elements)).build();
    }

    public static <E> ImmutableSet<E> copyOf(Iterable<? extends E> elements) {
        // This stub hands back any ImmutableSet as it is, while Guava makes a new copy when that
        // set is an ImmutableSortedSet or a partial view of another collection.
        if (elements instanceof ImmutableSet) {
            return (ImmutableSet<E>) elements;
        }
        return new ImmutableSet.Builder<E>().addAll(elements).build();
    }

    public static <E> ImmutableSet.Builder<E> builder() {
        return new ImmutableSet.Builder<>();
    }

    public static <E> Collector<E, ?, ImmutableSet<E>> toImmutableSet() {
        return Collector.of(ImmutableSet.Builder<E>::new, ImmutableSet.Builder::add,
                (a, b) -> a.addAll(b.build()), ImmutableSet.Builder::build);
    }

    /** Stand-in for Guava's ImmutableSet.Builder. */
    public static final class Builder<E> extends CollectionBuilder<E> {
        private final LinkedHashSet<E> elements = new LinkedHashSet<>();

        @Override
        public Builder<E> add(E element) {
            elements.add(java.util.Objects.requireNonNull(element));
            return this;
        }

        @Override
        public Builder<E> addAll(Iterable<? extends E> elements) {
            super.addAll(elements);
            return this;
        }

        @Override
        public ImmutableSet<E> build() {
            return elements.isEmpty() ? RegularImmutableSet.EMPTY : new RegularImmutableSet<>(elements);
        }
    }
}
