// Stand-in for the background-work library's constraint listening: starts watching a work spec's constraints for a listener.
package unnamed;

import java.util.concurrent.Executor;

public final class ConstraintsListening {
  private ConstraintsListening() {}

  public static ListenerJob listen(Object tracker, WorkDescription description, Executor dispatcher, Object listener) {
    return new ListenerJob(description, listener);
  }
}
