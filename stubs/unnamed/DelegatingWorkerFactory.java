// Stand-in for the worker-injection library's worker factory: makes workers from a map of
// providers of worker factories, keyed by worker class name.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Map;

public final class DelegatingWorkerFactory extends AppConfig {
  private final Map<String, ? extends DependencyProvider> factories;

  public DelegatingWorkerFactory(Map<String, ? extends DependencyProvider> factories) {
    this.factories = factories;
  }

  @Override
  public ListenableWorker createWorker(Context context, String className, WorkerParameters params) {
    DependencyProvider provider = factories.get(className);
    return provider == null ? null : ((WorkerAssistedFactory) provider.get()).a(context, params);
  }
}
