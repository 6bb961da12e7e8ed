// Stand-in for the immutable list builder (Guava's ImmutableList.Builder).
package unnamed;

import java.util.ArrayList;

public final class ImmutableListBuilder<E> extends CollectionBuilder<E> {
    private final ArrayList<Object> elements;

    public ImmutableListBuilder() {
        this(4);
    }

    public ImmutableListBuilder(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    @Override
    public ImmutableListBuilder<E> add(E element) {
        elements.add(java.util.Objects.requireNonNull(element));
        return this;
    }

    @Override
    public ImmutableListBuilder<E> addAll(Iterable<? extends E> elements) {
        super.addAll(elements);
        return this;
    }

    @Override
    public ImmutableList<E> build() {
        return RegularImmutableList.wrap(elements.toArray());
    }
}
