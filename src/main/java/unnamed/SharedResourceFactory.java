/*
 * Resource factory whose kind selects one of two executors. Kind 0 creates, and later shuts down,
 * a cached thread pool with threads named "grpc-okhttp-%d". Any other kind uses a single-thread
 * scheduled pool named "grpc-timer-%d".
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SharedResourceFactory implements ResourceFactory {

  private final int kind;

  @Override
  public final Object create() {
    switch (kind) {
      case 0:
        return Executors.newCachedThreadPool(GrpcUtils.threadFactory("grpc-okhttp-%d"));
      default:
        final ScheduledExecutorService service = Executors.newScheduledThreadPool(1, GrpcUtils.threadFactory("grpc-timer-%d"));
        try {
          // setRemoveOnCancelPolicy is looked up by reflection and turned on when it exists, so
          // cancelled tasks leave the work queue. If the method is absent the pool is used as is;
          // runtime exceptions propagate and checked ones are wrapped.
          service.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(service, true);
        } catch (final NoSuchMethodException ex) {
        } catch (final RuntimeException ex2) {
          throw ex2;
        } catch (final Exception ex3) {
          throw new RuntimeException(ex3);
        }
        // The wrapper hides the pool's configuration methods from callers while keeping scheduling
        // and shutdown.
        return Executors.unconfigurableScheduledExecutorService(service);
    }
  }

  @Override
  public final void destroy(Object executor) {
    switch (kind) {
      case 0:
        ((ExecutorService) executor).shutdown();
        return;
      default:
        ((ScheduledExecutorService) executor).shutdown();
    }
  }

  public SharedResourceFactory(int kind) {
    this.kind = kind;
  }
}
