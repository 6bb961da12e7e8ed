// Stand-in for the background-work library's helpers: cancel a running work by id, and the key a work spec is tracked under.
package unnamed;

public final class WorkHelpers {
  private WorkHelpers() {}

  /** Stops tracking the running work with this id. */
  public static void runForWorkId(WorkController controller, String id) {
    synchronized (controller.registry.lock) {
      controller.registry.running.remove(id);
    }
  }

  public static Object keyOf(WorkDescription description) {
    return description.id;
  }
}
