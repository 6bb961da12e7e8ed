// Stand-in for Play services' TelemetryLoggingClient: keeps the reports it is given in memory; nothing is uploaded.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LatencyLogClient {
    public final List<LatencyReport> reports = Collections.synchronizedList(new ArrayList<>());

    public final TaskImpl log(LatencyReport report) {
        reports.add(report);
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }
}
