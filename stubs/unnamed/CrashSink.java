// Stand-in for the maker's crash-report sink: runs report tasks in order.
package unnamed;

public interface CrashSink {
  void execute(Runnable task);
}
