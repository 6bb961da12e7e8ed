package unnamed;

/** Schedules the reaping (restart) of the app's process. */
public interface Reaper {
  void scheduleReap();
}
