// Stand-in for the fragment library's operation generator: adds the records of one back-stack operation.
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
  boolean matches(ArrayList records, ArrayList isPop);
}
