package unnamed;

/**
 * Reads the current time from the static clock; the stored source is not consulted.
 */
final class ClockBasedSource extends TickSource {
    public ClockBasedSource(TimeSource timeSource) {
        clock = timeSource;
    }

    @Override
    public final long read() {
        return TimeSource.now();
    }

    final TimeSource clock;
}
