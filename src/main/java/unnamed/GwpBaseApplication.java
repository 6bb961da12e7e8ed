/*
 * Application base that, on creation, runs the startup fixes. When fix types are listed, it
 * builds, runs and waits for one startup task per fix type before logging that fixes ran.
 * getPhenotypeContext builds a context from this application and returns it wrapped by
 * ActivityGate.of.
 */
package unnamed;

import android.app.Application;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base Application for the GWP apps: runs the AppDoctor startup fixes and provides the phenotype
 * context.
 */
public class GwpBaseApplication extends Application implements AppDoctorConfig {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/GwpBaseApplication");

  public GwpProcessReaper reaper;

  @Override
  public final ActivityGate getPhenotypeContext() {
    logger.atInfo().log("getPhenotypeContext");
    AtomicReference current = PhenotypeContextHolder.instance;
    PhenotypeContextBuilder builder = new PhenotypeContextBuilder();
    builder.application = this;
    builder.supplier = new ApplicationSupplier(this, 1);
    return ActivityGate.of(builder.build());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AppInitializer.initialize(this);
    AppDoctor doctor = new AppDoctorBuilder().build();
    AppDoctorTrigger trigger = AppDoctorTrigger.STARTUP;
    boolean ranFixes = doctor.runFixes(this, trigger);
    ImmutableSet fixes = doctor.fixes;
    // With no listed fix types, a false runFixes result returns early without logging; otherwise
    // control drops to the log line.
    if (fixes.isEmpty()) {
      if (!ranFixes) {
        return;
      }
    } else {
      FixContextBuilder contextBuilder = new FixContextBuilder();
      contextBuilder.context = this;
      contextBuilder.trigger = trigger;
      contextBuilder.config = doctor.config;
      FixContext fixContext = contextBuilder.build();
      ImmutableMap fixClasses = doctor.fixClasses();
      FixRunner runner = new FixRunner(null);
      Iterator iterator = fixes.iterator();
      while (iterator.hasNext()) {
        FixType fixType = (FixType) iterator.next();
        // A fix type without a registered class is logged and skipped, as is one whose class
        // cannot be instantiated; neither stops the loop.
        if (!fixClasses.containsKey(fixType)) {
          doctor.logMissingFix(fixContext.context, fixType, fixContext.trigger);
          continue;
        }
        ActivityGate fixInstance = AppDoctor.instantiate((Class) fixClasses.get(fixType));
        if (!fixInstance.isPresent()) {
          doctor.logUnavailableFix(fixContext.context, fixType, fixContext.trigger);
          continue;
        }
        Object noDependencies = StartupFix.NO_DEPENDENCIES;
        // Example: a fix type named cache becomes the task startup_cache, added with no
        // dependencies.
        String fixName = "startup_" + fixType.getName();
        Object instance = fixInstance.get();
        ImmutableSet dependencies = StartupFix.NO_DEPENDENCIES;
        FixAction action = (FixAction) instance;
        runner.add(new StartupFix(fixName, fixType, null, action, dependencies));
      }
      // get() blocks onCreate until the run's future completes; any failure, including
      // interruption, is logged as one EXCEPTION failure and the method goes on.
      FixRunResult result = runner.run(fixContext);
      try {
        ((ListenableFuture) result.b).get();
      } catch (ExecutionException | InterruptedException | RuntimeException e) {
        doctor.logFailure(this, FailureReason.EXCEPTION, AppDoctorTrigger.STARTUP);
      }
      // The log line is reached when either runFixes or the runner reported work; only when both
      // are false does the method return silently.
      if (!ranFixes && !result.a) {
        return;
      }
    }
    logger.atFine().log("AppDoctor ran some fixes.");
  }
}
