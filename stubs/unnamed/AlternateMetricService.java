// Stand-in for the maker's second metric service, built where the memory capture is not: holds what it is built with.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AlternateMetricService {
  public final MetricRecorder recorder;
  public final Context context;
  public final Executor executor;
  public final ServiceConfiguration configuration;
  public final ServiceState state;
  public final FlagSet flags;

  public AlternateMetricService(MetricRecorderFactory recorderFactory, Context context, Executor executor,
      ServiceConfiguration configuration, Object initializer, Object config, ServiceState state,
      FlagSet flags, Object memoryStats, Object dependency, Object scheduler) {
    this.recorder = recorderFactory.create(executor, config, flags);
    this.context = context;
    this.executor = executor;
    this.configuration = configuration;
    this.state = state;
    this.flags = flags;
  }
}
