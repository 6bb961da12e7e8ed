// Stand-in for the coroutine job that watches a work spec's constraints for a listener.
package unnamed;

public final class ListenerJob {
  final WorkDescription description;
  final Object listener;

  ListenerJob(WorkDescription description, Object listener) {
    this.description = description;
    this.listener = listener;
  }
}
