/*
 * Ticker returning SystemClock.elapsedRealtimeNanos, nanoseconds since boot, without scaling.
 */
package unnamed;

import android.os.SystemClock;

final class ElapsedRealtimeNanosClock extends Ticker {
    public ElapsedRealtimeNanosClock() {}

    @Override
    public final long read() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
