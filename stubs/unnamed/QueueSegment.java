// Stand-in for a segment of the coroutine library's lock-free task queue: a ring that freezes when full and hands its elements to a bigger next segment.
package unnamed;

/**
 * state.value packs the head index in bits 0..29, the tail index in bits 30..59, and the frozen
 * and closed flags above them. The segment takes its own monitor for each step.
 */
public final class QueueSegment {
    /** What poll() answers once the segment is frozen: the elements are in next(). */
    public static final Object FROZEN = new Object();

    private static final int MASK = (1 << 30) - 1;
    private static final int TAIL_SHIFT = 30;
    private static final long FROZEN_BIT = 1L << 60;
    private static final long CLOSED_BIT = 1L << 61;

    public final State state = new State();
    private final Object[] slots;
    private QueueSegment next;

    /** The capacity is a power of two. One consumer or many: this segment locks either way. */
    public QueueSegment(int capacity, boolean singleConsumer) {
        slots = new Object[capacity];
    }

    /** Returns 0 when stored, 1 when the segment is frozen (go on to next()), 2 when closed. */
    public synchronized int offer(Object element) {
        long s = state.value;
        if ((s & CLOSED_BIT) != 0) {
            return 2;
        }
        if ((s & FROZEN_BIT) != 0) {
            return 1;
        }
        int head = (int) s & MASK;
        int tail = (int) (s >> TAIL_SHIFT) & MASK;
        if (((tail - head) & MASK) == slots.length) {
            state.value = s | FROZEN_BIT;
            return 1;
        }
        slots[tail & (slots.length - 1)] = element;
        state.value = (s & ~((long) MASK << TAIL_SHIFT)) | ((long) ((tail + 1) & MASK) << TAIL_SHIFT);
        return 0;
    }

    /** Takes the oldest element; null when empty, FROZEN when frozen. */
    public synchronized Object poll() {
        long s = state.value;
        if ((s & FROZEN_BIT) != 0) {
            return FROZEN;
        }
        int head = (int) s & MASK;
        int tail = (int) (s >> TAIL_SHIFT) & MASK;
        if (head == tail) {
            return null;
        }
        int index = head & (slots.length - 1);
        Object element = slots[index];
        slots[index] = null;
        state.value = (s & ~(long) MASK) | ((head + 1) & MASK);
        return element;
    }

    /** Closes the segment to offers; false when it is frozen, so the caller closes next(). */
    public synchronized boolean close() {
        long s = state.value;
        if ((s & FROZEN_BIT) != 0) {
            return false;
        }
        state.value = s | CLOSED_BIT;
        return true;
    }

    /** Freezes this segment and returns the segment of twice its capacity that holds its elements. */
    public synchronized QueueSegment next() {
        if (next == null) {
            long s = state.value | FROZEN_BIT;
            state.value = s;
            QueueSegment copy = new QueueSegment(slots.length * 2, false);
            for (int i = (int) s & MASK; i != ((int) (s >> TAIL_SHIFT) & MASK); i = (i + 1) & MASK) {
                copy.offer(slots[i & (slots.length - 1)]);
            }
            next = copy;
        }
        return next;
    }

    /** The packed head, tail and flags. */
    public static final class State {
        public volatile long value;
    }
}
