package unnamed;

/**
 * Reads the current time, in nanoseconds, from the stored clock.
 */
final class ClockBasedSource extends Ticker {
    public ClockBasedSource(TimeSource timeSource) {
        clock = timeSource;
    }

    @Override
    public final long read() {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(clock.now().toEpochMilli());
    }

    final TimeSource clock;
}
