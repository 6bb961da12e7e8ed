package unnamed;

import java.util.WeakHashMap;

/**
 * A ThreadLocal that creates a RequestContext per thread and records it in
 * {@link ThreadStateRegistry}.
 */
final class ThreadStateLocal extends ThreadLocal {
  @Override
  protected final Object initialValue() {
    // Setup runs before the first context, on every thread.
    ThreadSetup.ensureInitialized();
    RequestContext state = new RequestContext();
    Thread thread = Thread.currentThread();
    WeakHashMap registry = ThreadStateRegistry.states;
    // WeakHashMap is not thread-safe, so it is locked while writing; a thread's entry can drop
    // once the thread is collected.
    synchronized (registry) {
      registry.put(thread, state);
    }
    return state;
  }

  public ThreadStateLocal() {}
}
