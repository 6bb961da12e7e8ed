// Stand-in for the tracing library's registry of each thread's state.
package unnamed;

import java.util.WeakHashMap;

public final class ThreadStateRegistry {
  public static final WeakHashMap<Thread, RequestContext> states = new WeakHashMap<>();

  private ThreadStateRegistry() {}
}
