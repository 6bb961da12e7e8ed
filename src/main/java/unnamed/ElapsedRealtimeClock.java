/*
 * Ticker that scales SystemClock.elapsedRealtime milliseconds by 1,000,000 into nanoseconds.
 */
package unnamed;

import android.os.SystemClock;

final class ElapsedRealtimeClock extends Ticker {
    public ElapsedRealtimeClock() {}

    @Override
    public final long read() {
        return 1000000L * SystemClock.elapsedRealtime();
    }
}
