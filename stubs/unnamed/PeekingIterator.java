// Stand-in for the peeking iterator of the maker's collection library (Guava's Iterators.PeekingImpl); callers reach its fields.
package unnamed;

import java.util.Iterator;

public final class PeekingIterator<E> implements Iterator<E> {
    public final Iterator<? extends E> iterator;
    public boolean hasPeeked;
    public E peekedElement;

    public PeekingIterator(Iterator<? extends E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public E next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        E result = peekedElement;
        hasPeeked = false;
        peekedElement = null;
        return result;
    }
}
