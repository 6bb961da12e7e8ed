// Stand-in for the maker's crash-report subscriber: subscribes a recorder that reports on the executor.
package unnamed;

import java.util.concurrent.Executor;

public interface Subscriber {
  ReportRecorder subscribe(Executor executor, Object logger, Object options);
}
