// Stand-in for the maker's crash process-check state: what the exit check reads.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProcessCheckState {
  public final Context context;
  /** Supplies the ProcessConfig. */
  public final Lazy logger;
  /** Supplies whether the check is on. */
  public final Lazy enabledProvider;
  public final ExitInfoSource exitInfoSource;
  /** Supplies the SharedPreferences holding the last exit reported. */
  public final Lazy prefsProvider;
  /** The executor the exit check is submitted to. */
  public Executor c;
  /** Supplies whether the start-up steps j run; k runs either way. */
  public DependencyProvider h, j, k;

  public ProcessCheckState(Context context, Lazy logger, Lazy enabledProvider,
      ExitInfoSource exitInfoSource, Lazy prefsProvider) {
    this.context = context;
    this.logger = logger;
    this.enabledProvider = enabledProvider;
    this.exitInfoSource = exitInfoSource;
    this.prefsProvider = prefsProvider;
  }
}
