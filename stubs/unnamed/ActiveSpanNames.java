// Stand-in for the maker's record of the spans active when a throwable went uncaught: their names, root first.
package unnamed;

import java.util.List;

public final class ActiveSpanNames {
  public final List names;

  public ActiveSpanNames(List names) {
    this.names = names;
  }
}
