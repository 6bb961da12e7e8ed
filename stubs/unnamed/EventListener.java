// Stand-in for the maker's activity start/stop listener.
package unnamed;

public interface EventListener {
  void onStart(LogTag activity);

  void onStop(LogTag activity);
}
