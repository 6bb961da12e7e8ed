/*
 * Holds a scan-active flag, its start time and a 30-second window.
 */
package unnamed;

import java.time.Duration;

public final class ScanState {
  public boolean active = true;
  public Duration activeSince = Duration.ZERO;

  public static final Duration WINDOW = Duration.ofSeconds(30);
}
