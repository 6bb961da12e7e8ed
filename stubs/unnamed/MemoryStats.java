// Stand-in for the maker's memory reader: the /proc files of a process and the settings a memory capture reads.
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MemoryStats {
  /** Read to load this class before a memory config is chosen. */
  public static final int LOAD_MARKER = 0;

  /** Holds the route source of the captures. */
  public static final class Holder {
    public final Object value;

    public Holder(Object value) {
      this.value = value;
    }
  }

  public final Context context;
  /** Supplies the MemoryConfig. */
  public final Supplier configProvider;
  /** True to read /proc/<pid>, false for /proc/self. */
  public final Supplier usePidFlag;
  /** True to read the dmabuf files. */
  public final Supplier dmabufFlag;
  public final Holder routeSourceHolder;

  public MemoryStats(Context context, Supplier configProvider, Supplier usePidFlag,
      Supplier dmabufFlag, RouteSource routeSource) {
    this.context = context;
    this.configProvider = configProvider;
    this.usePidFlag = usePidFlag;
    this.dmabufFlag = dmabufFlag;
    this.routeSourceHolder = new Holder(routeSource);
  }

  /** The text of /proc/<process>/<name>, or null when it cannot be read. */
  public String readProcFile(String process, String name) {
    try {
      return new String(Files.readAllBytes(Paths.get("/proc", process, name)), StandardCharsets.UTF_8);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  /** The number in the pattern's first group, or null when it does not match. */
  public static Long parseField(Pattern pattern, String content) {
    Matcher matcher = pattern.matcher(content);
    return matcher.find() ? parseLong(matcher.group(1)) : null;
  }

  public static Long parseLong(String text) {
    if (text == null) {
      return null;
    }
    try {
      return Long.parseLong(text.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
