// Stand-in for gRPC's utilities: the thread factory of its shared executors.
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GrpcUtils {
  private GrpcUtils() {}

  /** Daemon threads named by the format and a count from 0. */
  public static ThreadFactory threadFactory(String nameFormat) {
    AtomicInteger count = new AtomicInteger();
    return runnable -> {
      Thread thread = new Thread(
          runnable, String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
      thread.setDaemon(true);
      return thread;
    };
  }
}
