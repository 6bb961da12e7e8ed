// Stand-in for the maker's crash session: its source and clock.
package unnamed;

public final class CrashSession {
  public final SessionSource source;
  public final Object clock;

  public CrashSession(SessionSource source, Object clock) {
    this.source = source;
    this.clock = clock;
  }
}
