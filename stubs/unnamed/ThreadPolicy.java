// Stand-in for the data-store library's thread policy: whether store calls may run on the main thread.
package unnamed;

public final class ThreadPolicy {
  public static final ThreadPolicy DEFAULT = new ThreadPolicy(true);

  public final boolean mainThreadAllowed;

  public ThreadPolicy(boolean mainThreadAllowed) {
    this.mainThreadAllowed = mainThreadAllowed;
  }
}
