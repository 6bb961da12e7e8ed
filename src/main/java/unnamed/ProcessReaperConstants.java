/*
 * Holds the five-minute delay that ProcessReaper passes to scheduleWithDelay.
 */
package unnamed;

import java.time.Duration;

public final class ProcessReaperConstants {
  public static final Duration reapInterval = Duration.ofMinutes(5);
}
