// Stand-in for the maker's /proc/<pid>/status snapshot: the sizes in kB and the thread count.
package unnamed;

import java.util.regex.Pattern;

public final class ProcStatus {
  public static final Pattern PROC_TEXT_PATTERN = Pattern.compile("(?m)^VmExe:\\s*(\\d+)");
  public static final Pattern PROC_RSS_PATTERN = Pattern.compile("(?m)^VmRSS:\\s*(\\d+)");
  public static final Pattern SWAP_PATTERN = Pattern.compile("(?m)^VmSwap:\\s*(\\d+)");
  public static final Pattern HWM_PATTERN = Pattern.compile("(?m)^VmHWM:\\s*(\\d+)");
  public static final Pattern THREAD_COUNT_PATTERN = Pattern.compile("(?m)^Threads:\\s*(\\d+)");

  public Long procText;
  public Long procRss;
  public Long swap;
  public Long hwm;
  public Long threadCount;
}
