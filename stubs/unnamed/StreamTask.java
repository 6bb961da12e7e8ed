// Stand-in for the RPC library's stream runnable: runs its delegate and hands any failure to a handler.
package unnamed;

import java.util.function.Consumer;

public final class StreamTask {
  /** The work the task runs. */
  public interface Delegate {
    void execute() throws Exception;
  }

  public final Delegate delegate;
  private final Consumer<Throwable> failureHandler;

  public StreamTask(Delegate delegate, Consumer<Throwable> failureHandler) {
    this.delegate = delegate;
    this.failureHandler = failureHandler;
  }

  public void onFailure(Throwable failure) {
    failureHandler.accept(failure);
  }
}
