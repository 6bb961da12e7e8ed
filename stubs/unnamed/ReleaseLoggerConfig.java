// Stand-in for the maker's logging backend: the release-build backend config, which writes from its level up under its tag prefix.
package unnamed;

import android.util.Log;
import java.util.Collections;
import java.util.Set;

public class ReleaseLoggerConfig {
  public final String prefix;
  public final LogFormatter formatter;
  /** Lowest android.util.Log priority written. */
  public final int level;
  /** Carried over from the defaults by the app's copy; this stand-in does not read them. */
  public final Set<String> nameSet;
  public final Object filter;

  /** The defaults: no tag prefix, INFO and up. */
  public ReleaseLoggerConfig() {
    this("", new LogFormatter(), Log.INFO, Collections.emptySet(), null);
  }

  public ReleaseLoggerConfig(
      String prefix, LogFormatter formatter, int level, Set<String> nameSet, Object filter) {
    this.prefix = prefix;
    this.formatter = formatter;
    this.level = level;
    this.nameSet = nameSet;
    this.filter = filter;
  }
}
