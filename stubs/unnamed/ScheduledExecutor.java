// Stand-in for Guava's ListeningScheduledExecutorService.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledExecutor extends ListeningExecutor, ScheduledExecutorService {}
