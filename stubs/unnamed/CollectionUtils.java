// Stand-in for the maker's and Kotlin's small collection helpers (Iterables, Iterators, CollectionsKt).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> iterator = iterable.iterator();
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T first = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("expected one element but was: " + iterable);
        }
        return first;
    }

    public static <T> boolean addAll(Collection<T> target, Iterator<? extends T> elements) {
        boolean changed = false;
        while (elements.hasNext()) {
            changed |= target.add(elements.next());
        }
        return changed;
    }

    public static <T> boolean addAll(Collection<T> target, Iterable<? extends T> elements) {
        return addAll(target, elements.iterator());
    }

    /**
     * Always returns a new ArrayList, unlike Kotlin's toList, which gives an unmodifiable list for
     * zero or one element.
     */
    public static <T> List<T> toList(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        addAll(list, iterable);
        return list;
    }
}
