/*
 * Schedules the next cycle of a repeating trigger. Each cycle starts one cooldown after the later
 * of now and the previous cycle's end, and nextTrigger falls at a random offset within the cycle's
 * jitter range.
 */
package unnamed;

import java.time.Duration;

import java.util.function.DoubleSupplier;

public final class SecondaryWindowTimer {
  public final FrameworkCapture capture;
  private final DoubleSupplier randomSource;
  public final WifiUsabilityScorer scorer;

  public boolean needsInit = true;
  public Duration windowStart = Duration.ZERO;
  public Duration windowEnd = Duration.ZERO;
  public Duration baseTime = Duration.ZERO;
  public Duration cycleEnd = Duration.ZERO;
  public Duration nextTrigger = Duration.ZERO;
  public boolean active = false;

  public SecondaryWindowTimer(FrameworkCapture capture, DoubleSupplier randomSource, WifiUsabilityScorer scorer) {
    this.capture = capture;
    this.randomSource = randomSource;
    this.scorer = scorer;
  }

  public final void schedule(Duration now) {
    Duration cycleDelay = Duration.ofHours(ScorerFlags.SUPPLIER.get().lowScoreCooldownHours());
    Duration jitterRange = Duration.ofDays(ScorerFlags.SUPPLIER.get().lowScoreJitterDays());

    // Chaining from cycleEnd keeps cycles from overlapping. Example: cycleEnd 5 h and cooldown 24
    // h give a start of 29 h when now is 3 h, but 31 h when now is 7 h. Jitter of 2 days with
    // random 0.25 puts nextTrigger 12 h after the start.
    Duration nextStart = now.compareTo(cycleEnd) > 0 ? now.plus(cycleDelay) : cycleEnd.plus(cycleDelay);
    Duration nextEnd = nextStart.plus(jitterRange);
    double rndVal = randomSource.getAsDouble();
    Duration offset = Duration.ofMillis((long) Math.floor(jitterRange.toMillis() * rndVal));
    Duration head = nextStart.plus(offset);

    this.baseTime = nextStart;
    this.cycleEnd = nextEnd;
    this.nextTrigger = head;

    nextStart.toMillis();
    nextEnd.toMillis();
    head.toMillis();
  }
}
