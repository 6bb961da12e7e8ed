/*
 * Holds the schedule for low-score captures. scheduleNext sets a cooldown, and the listener may
 * open a capture window once time passes nextEnd. The listener opens, stores and closes that
 * window through windowStart, windowEnd and active.
 */
package unnamed;

import java.time.Duration;

import java.util.function.DoubleSupplier;

public final class LongScoreWindow {
    private final DoubleSupplier randomSource;
    public final FrameworkCaptureWrapper capturer;
    public final WifiUsabilityScorer history;
    public boolean pending = true;
    public Duration windowStart = Duration.ZERO;
    public Duration windowEnd = Duration.ZERO;
    public Duration lastStart = Duration.ZERO;
    public Duration nextStart = Duration.ZERO;
    public Duration nextEnd = Duration.ZERO;
    public boolean active = false;

    public LongScoreWindow(FrameworkCaptureWrapper frameworkCaptureWrapper, DoubleSupplier doubleSupplier, WifiUsabilityScorer wifiUsabilityScorer) {
        this.capturer = frameworkCaptureWrapper;
        this.randomSource = doubleSupplier;
        this.history = wifiUsabilityScorer;
    }

    public final void scheduleNext(Duration duration) {
        Duration ofHours = Duration.ofHours(CaptureFlags.instance.get().lowScoreDelayHours());
        Duration ofDays = Duration.ofDays(CaptureFlags.instance.get().lowScoreSpreadDays());
        // The base is the later of now and the previous nextStart, plus the delay. Example: delay
        // 2 h, spread 1 day, now 10 h, nextStart 0 and a random value of 0.5 give lastStart 12 h,
        // nextEnd 24 h and nextStart 36 h.
        Duration plus = (duration.compareTo(this.nextStart) > 0 ? duration : this.nextStart).plus(ofHours);
        Duration plus2 = plus.plus(ofDays);
        this.nextEnd = plus.plus(Duration.ofMillis((long) Math.floor(ofDays.toMillis() * this.randomSource.getAsDouble())));
        this.lastStart = plus;
        this.nextStart = plus2;
        plus.toMillis();
        this.nextStart.toMillis();
        this.nextEnd.toMillis();
    }
}
