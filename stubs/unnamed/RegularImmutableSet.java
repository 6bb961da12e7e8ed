// Stand-in for the hash-backed immutable set (Guava's RegularImmutableSet), the one form every ImmutableSet takes here.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(new LinkedHashSet<>());

    private final Set<E> elements;

    RegularImmutableSet(LinkedHashSet<E> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }
}
