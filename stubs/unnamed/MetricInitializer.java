// Stand-in for the maker's metrics initializer: runs the library's set-up once, before the first capture.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MetricInitializer {
  private final AtomicBoolean initialized = new AtomicBoolean();
  private final Runnable setUp;

  public MetricInitializer(Runnable setUp) {
    this.setUp = setUp;
  }

  public void ensureInitialized() {
    if (!initialized.getAndSet(true)) {
      setUp.run();
    }
  }
}
