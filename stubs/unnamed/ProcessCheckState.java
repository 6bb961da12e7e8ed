// Stand-in for the maker's crash process-check state: what the exit check reads.
package unnamed;

import android.content.Context;

public final class ProcessCheckState {
  public final Context context;
  /** Supplies the ProcessConfig. */
  public final Lazy logger;
  /** Supplies whether the check is on. */
  public final Lazy enabledProvider;
  public final ExitInfoSource exitInfoSource;
  /** Supplies the SharedPreferences holding the last exit reported. */
  public final Lazy prefsProvider;

  public ProcessCheckState(Context context, Lazy logger, Lazy enabledProvider,
      ExitInfoSource exitInfoSource, Lazy prefsProvider) {
    this.context = context;
    this.logger = logger;
    this.enabledProvider = enabledProvider;
    this.exitInfoSource = exitInfoSource;
    this.prefsProvider = prefsProvider;
  }
}
