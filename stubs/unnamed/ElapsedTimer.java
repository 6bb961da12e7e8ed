// Stand-in for the maker's stopwatch (Guava's Stopwatch), on System.nanoTime.
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Lacks Guava's stop() and reset(), so once started it never stops.
 */
public final class ElapsedTimer {
    private boolean running;
    private long startNanos;

    public ElapsedTimer start() {
        if (running) {
            throw new IllegalStateException("This stopwatch is already running.");
        }
        running = true;
        startNanos = System.nanoTime();
        return this;
    }

    public long elapsed(TimeUnit unit) {
        long nanos = running ? System.nanoTime() - startNanos : 0;
        return unit.convert(nanos, TimeUnit.NANOSECONDS);
    }
}
