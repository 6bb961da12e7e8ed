// Stand-in for the maker's crash collection worker: starts collection once when crash reporting is on.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

public class CrashWorker {
  public final AtomicBoolean started = new AtomicBoolean();
  /** Supplies the CrashRecorder. */
  public final Supplier logger;
  /** Supplies the CrashConfig. */
  public final Supplier configProvider;
  public final CrashController controller;

  public CrashWorker(Supplier logger, Supplier configProvider, CrashController controller) {
    this.logger = logger;
    this.configProvider = configProvider;
    this.controller = controller;
  }

  public boolean isEnabled() {
    return ((CrashConfig) configProvider.get()).enabled;
  }

  public ListenableFuture startCollection(int level, CrashRecorder recorder, float sampleRate) {
    return recorder.collect(level, sampleRate);
  }

  public ListenableFuture attempt(int index, CrashRecorder recorder) {
    return recorder.retry(index);
  }
}
