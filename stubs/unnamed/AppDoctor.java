// Stand-in for the maker's AppDoctor start-up fix framework: the fixes registered for a start-up pass and their classes.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AppDoctor {
  private static final String TAG = "AppDoctor";

  /** The fix types to run, in order. */
  public final ImmutableSet fixes;
  public final Object config;
  private final ImmutableMap fixClasses;

  AppDoctor(ImmutableSet fixes, ImmutableMap fixClasses, Object config) {
    this.fixes = fixes;
    this.fixClasses = fixClasses;
    this.config = config;
  }

  /** Fix type to the class that implements it. */
  public ImmutableMap fixClasses() {
    return fixClasses;
  }

  /**
   * Runs the fixes that need no runner and reports whether any ran. Every fix of this stand-in
   * runs through FixRunner, so none runs here.
   */
  public boolean runFixes(Context context, AppDoctorTrigger trigger) {
    return false;
  }

  /** A new instance of the fix class, or absent when it cannot be made. */
  public static ActivityGate instantiate(Class fixClass) {
    try {
      return ActivityGate.of(fixClass.getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | RuntimeException e) {
      Log.w(TAG, "Cannot instantiate " + fixClass, e);
      return ActivityGate.fromNullable(null);
    }
  }

  public void logMissingFix(Context context, FixType fixType, AppDoctorTrigger trigger) {
    Log.w(TAG, "No class registered for fix " + fixType.getName() + " at " + trigger);
  }

  public void logUnavailableFix(Context context, FixType fixType, AppDoctorTrigger trigger) {
    Log.w(TAG, "Fix " + fixType.getName() + " is unavailable at " + trigger);
  }

  public void logFailure(Context context, FailureReason reason, AppDoctorTrigger trigger) {
    Log.w(TAG, "Fixes failed (" + reason + ") at " + trigger);
  }
}
