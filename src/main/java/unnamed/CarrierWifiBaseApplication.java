/*
 * Application base that runs startup initialization and then AppDoctor startup fixes when the
 * process is created. getPhenotypeContext builds its context from this application and an
 * ApplicationCallback. The fix check blocks onCreate until every queued fix task ends, and it logs
 * only when some fix ran.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

public class CarrierWifiBaseApplication extends Application implements PhenotypeContextSource {
  private static final FluentLogger logger = FluentLogger.create("com/google/android/apps/carrier/carrierwifi/GwpBaseApplication");

  public ProcessReaper reaper;

  @Override
  public final ActivityGate getPhenotypeContext() {
    logger
        .atDebug()
        .withSourceLocation(
            "com/google/android/apps/carrier/carrierwifi/GwpBaseApplication",
            "getPhenotypeContext",
            57,
            "GwpBaseApplication.java")
        .log("getPhenotypeContext");
    Context parent = PhenotypeContextHolder.context;
    PhenotypeContextBuilder builder = new PhenotypeContextBuilder();
    builder.context = this;
    builder.callback = new ApplicationCallback(this, 1);
    return ActivityGate.of(builder.build());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // StartupInitializer runs before the fixes, so the fixes run against the initialized
    // application.
    StartupInitializer.initialize(this);
    checkAppDoctor();
  }

  // Runs the pending startup fixes and logs when any fix ran.
  private void checkAppDoctor() {
    AppDoctor appDoctor = new AppDoctorFactory().create();
    boolean ranAppDoctor = appDoctor.runFixes(this, FixTrigger.STARTUP);
    // With nothing pending and nothing run by runFixes, the method returns without logging; with
    // nothing pending but runFixes true, it goes straight to the log.
    if (appDoctor.pendingFixes.isEmpty()) {
      if (!ranAppDoctor) {
        return;
      }
    } else {
      FixParamsBuilder paramsBuilder = new FixParamsBuilder();
      paramsBuilder.context = this;
      paramsBuilder.trigger = FixTrigger.STARTUP;
      paramsBuilder.config = appDoctor.config;
      FixParams params = paramsBuilder.build();
      FixClassMap fixClasses = appDoctor.fixClasses();
      FixRunner runner = new FixRunner(null);
      // Each pending id is reported as missing when no class is registered for it, or as
      // unavailable when instantiate gives an empty gate; otherwise it is queued as a task named
      // startup_ plus its key.
      Iterator iterator = appDoctor.pendingFixes.fixIterator();
      while (iterator.hasNext()) {
        FixId fixId = (FixId) iterator.next();
        if (!fixClasses.containsKey(fixId)) {
          appDoctor.reportMissingFix(params.context, fixId, params.trigger);
          continue;
        }
        ActivityGate fix = AppDoctor.instantiate((Class) fixClasses.get(fixId));
        if (!fix.isPresent()) {
          appDoctor.reportUnavailableFix(params.context, fixId, params.trigger);
          continue;
        }
        runner.add(
            new FixTask(
                "startup_" + fixId.key(),
                fixId,
                null,
                (StartupFix) fix.get(),
                FixTask.defaultDependencies));
      }
      FixRunResult result = runner.run(params);
      // Blocks until all tasks complete; any failure or interruption is reported once as a failed
      // startup outcome instead of being thrown.
      try {
        ((ListenableFuture) result.completion).get();
      } catch (ExecutionException | InterruptedException | RuntimeException e) {
        appDoctor.reportFailure(this, FixOutcome.failed, FixTrigger.STARTUP);
      }
      // Logs when either runFixes or the queued tasks fixed something.
      if (!ranAppDoctor && !result.fixed) {
        return;
      }
    }
    logger
        .atInfo()
        .withSourceLocation(
            "com/google/android/apps/carrier/carrierwifi/GwpBaseApplication",
            "checkAppDoctor",
            38,
            "GwpBaseApplication.java")
        .log("AppDoctor ran some fixes.");
  }
}
