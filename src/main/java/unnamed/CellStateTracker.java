package unnamed;

/** The Wi-Fi scorer's state object that the app's supplier creates. */
public final class CellStateTracker {
  public CellStateTracker(Object unused) {}
}
