// Stand-in for the coroutine library's atomic factory (atomicfu's atomic(initial)).
package unnamed;

public final class Atomics {
    private Atomics() {}

    public static AtomicCell newCell(Object initial) {
        return new AtomicCell(initial);
    }
}
