// Stand-in for Play services' TelemetryData: a batch of timed API calls.
package unnamed;

import java.util.List;

public final class LatencyReport {
    public final int version;
    public final List entries;

    public LatencyReport(int version, List entries) {
        this.version = version;
        this.entries = entries;
    }
}
