// Stand-in for the background-work library's configuration: the worker factory, process name and executor that WorkManagerLookup uses.
package unnamed;

import java.util.concurrent.Executor;

public final class GwpConfiguration {
  /** Implemented by an Application that configures the work manager itself. */
  public interface Provider {
    GwpConfiguration buildConfiguration();
  }

  /** Null: workers are made from their (Context, WorkerParameters) constructor. */
  public final AppConfig workerFactory;
  public final String processName;
  /** Null: workers run on the main looper. */
  public final Executor executor;

  public GwpConfiguration(GwpConfigurationBuilder builder) {
    workerFactory = builder.config;
    processName = builder.packageName;
    executor = builder.executor;
  }
}
