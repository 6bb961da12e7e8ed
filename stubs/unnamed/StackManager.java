// Stand-in for the fragment library's back-stack owner that pops states down to an entry.
package unnamed;

import java.util.ArrayList;

public interface StackManager {
  boolean popState(ArrayList records, ArrayList isPop, int id, int flags);
}
