// Stand-in for the coroutine library's atomic reference cell (atomicfu's AtomicRef): a volatile value with compare-and-set.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicCell {
    private static final AtomicReferenceFieldUpdater<AtomicCell, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicCell.class, Object.class, "value");

    public volatile Object value;

    AtomicCell(Object value) {
        this.value = value;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return VALUE.compareAndSet(this, expect, update);
    }
}
