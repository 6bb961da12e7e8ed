/*
 * Remembers whether scoring was last allowed and when that last stopped.
 */
package unnamed;

import java.time.Duration;

public final class ScoreState {
    public static final Duration refreshInterval = Duration.ofSeconds(30);
    public Duration lastUpdate = Duration.ZERO;
    public boolean hasData = true;
}
