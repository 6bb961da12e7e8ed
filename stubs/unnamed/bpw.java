// Stand-in for a library's tag dispatcher: its current tag, pending count, started flag and listeners.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class bpw {
  public bnq h;
  /** Pending count; listeners hear the tag when it is zero. */
  public int b;
  public boolean c;
  public final Set<bph> g = new HashSet<>();

  /** Dispatches the tag; a subclass says how. */
  public abstract void a(bnq tag);
}
