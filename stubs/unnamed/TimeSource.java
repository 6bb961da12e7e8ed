// Stand-in for the maker's clock interface: tells the current wall-clock time (the system clock unless a subclass says otherwise).
package unnamed;

import java.time.Instant;

public class TimeSource {
    public Instant now() {
        return Instant.now();
    }
}
