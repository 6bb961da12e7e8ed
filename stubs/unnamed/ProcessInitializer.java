// Stand-in for the maker's per-process initializer: notes the process the application starts in.
package unnamed;

import android.app.Application;

public final class ProcessInitializer {
  public static volatile String processName;

  private ProcessInitializer() {}

  public static void initialize(Application app) {
    processName = Application.getProcessName();
  }
}
