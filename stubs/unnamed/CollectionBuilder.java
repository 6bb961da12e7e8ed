// Stand-in for the immutable collection builder (Guava's ImmutableCollection.Builder): gathers elements, then builds.
package unnamed;

import java.util.Collection;

public abstract class CollectionBuilder<E> {
    public abstract CollectionBuilder<E> add(E element);

    public CollectionBuilder<E> addAll(Iterable<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public abstract Collection<E> build();
}
