/*
 * Exposes one shared ProtoUtil, created through its int-marker constructor, as EMPTY_PROVIDER.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class ContextHolder {
  public static final ProtoUtil EMPTY_PROVIDER = new ProtoUtil(0);

  static {
    Collections.newSetFromMap(new WeakHashMap<>()).getClass();
  }
}
