// Stand-in for the maker's concurrency helpers: compare-and-set on an AtomicReference that retries only while the value is unchanged.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefs {
  private AtomicRefs() {}

  /** Sets the reference if it is still null; false once another value is there. */
  public static boolean trySet(AtomicReference reference, Object value) {
    return compareAndSet(reference, null, value);
  }

  public static boolean compareAndSet(AtomicReference reference, Object expect, Object update) {
    while (!reference.compareAndSet(expect, update)) {
      if (reference.get() != expect) {
        return false;
      }
    }
    return true;
  }
}
