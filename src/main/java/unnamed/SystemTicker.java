/*
 * Ticker delegating to a clock picked once at class load and shared by all instances through
 * CLOCK.
 */
package unnamed;

import android.os.SystemClock;

public final class SystemTicker extends Ticker {
    public static final Ticker CLOCK;
    static {
        Ticker clock;
        // Falls back to millisecond precision where the nanosecond clock is unavailable.
        try {
            // This probe call decides the choice, and any Throwable from it selects the
            // millisecond clock.
            SystemClock.elapsedRealtimeNanos();
            clock = new ElapsedRealtimeNanosClock();
        } catch (Throwable t) {
            SystemClock.elapsedRealtime();
            clock = new ElapsedRealtimeClock();
        }
        CLOCK = clock;
    }

    @Override
    public final long read() {
        return CLOCK.read();
    }
}
