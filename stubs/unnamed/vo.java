// Stand-in for the worker-injection library's worker factory: makes workers from a map of factories keyed by worker class name.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Map;

public final class vo extends AppConfig {
  private final Map<String, ? extends vp> factories;

  public vo(Map<String, ? extends vp> factories) {
    this.factories = factories;
  }

  @Override
  public aho createWorker(Context context, String className, WorkerParameters params) {
    vp factory = factories.get(className);
    return factory == null ? null : factory.a(context, params);
  }
}
