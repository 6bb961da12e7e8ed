/*
 * Places a randomized time window on a caller-supplied Duration timeline. schedule() computes a
 * base point a fixed delay after now, puts the window start at a random point within the jitter
 * range after that base, and makes the window captureWindowSeconds long. isInWindow() then tests
 * times against that window, so schedule must run before the test means anything.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;

import java.util.function.DoubleSupplier;

public final class ScoreWindowTimer {
  public final FrameworkCapture capture;
  private final DoubleSupplier randomSource;
  public final Runnable onWindow;

  public boolean started;
  public boolean boost;
  public boolean pendingInit = true;
  public Duration windowStart = Duration.ZERO;
  public Duration windowEnd = Duration.ZERO;
  public Duration base = Duration.ZERO;
  public Duration baseEnd = Duration.ZERO;
  public int flags = 0x8000;

  public ScoreWindowTimer(FrameworkCapture capture, DoubleSupplier randomSource, Runnable onWindow) {
    this.capture = capture;
    this.randomSource = randomSource;
    this.onWindow = onWindow;
  }

  public final void schedule(Duration now) {
    Duration baseDelay = Duration.ofMinutes(ScorerFlags.SUPPLIER.get().captureDelayMinutes());
    Duration jitter = Duration.ofHours(ScorerFlags.SUPPLIER.get().captureJitterHours());
    Duration windowLen = Duration.ofSeconds(ScorerFlags.captureWindowSeconds());

    // Example: now 0, delay 10 min, jitter 2 h and random 0.5 give base 10 min, baseEnd 2 h 10 min
    // and start 1 h 10 min, with end at start plus the window length. For random values in [0, 1)
    // the start stays within [base, baseEnd).
    Duration baseTime = now.plus(baseDelay);
    Duration baseEndTime = baseTime.plus(jitter);
    double rand = randomSource.getAsDouble();
    Duration jitteredOffset = Duration.ofMillis((long) Math.floor(jitter.toMillis() * rand));
    Duration start = baseTime.plus(jitteredOffset);
    Duration end = start.plus(windowLen);

    this.windowStart = start;
    this.windowEnd = end;
    this.base = baseTime;
    this.baseEnd = baseEndTime;
    this.started = false;
    this.flags = 0x8000;

    Instant nowWallTime = Instant.now().minus(Duration.ofMillis(SystemClock.elapsedRealtime()));
    windowStart.toMillis();
    nowWallTime.plus(windowStart);
    windowEnd.toMillis();
    nowWallTime.plus(windowEnd);
    base.toMillis();
    nowWallTime.plus(base);
    baseEnd.toMillis();
    nowWallTime.plus(baseEnd);
  }

  /**
   * Half-open range: windowStart counts as inside, windowEnd does not.
   */
  public final boolean isInWindow(Duration time) {
    return time.compareTo(windowStart) >= 0 && time.compareTo(windowEnd) < 0;
  }
}
