/*
 * Application entry point that works out once per process whether the process is isolated or one
 * of a fixed set of auxiliary processes; such processes only run the base onCreate. In any other
 * process it injects its fields, runs the startup tasks keyed by StartupHookKey, installs a
 * logging backend with the "GWP-" prefix and then initializes flag configuration.
 * buildConfiguration assembles the GwpConfiguration from the injected config, the package name and
 * a new single-thread executor.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.os.Build;

import java.util.Objects;

import java.util.concurrent.Executors;

import unnamed.AppConfig;
import unnamed.BindingMapHolder;
import unnamed.CompatUtils;
import unnamed.DebugLoggerConfig;
import unnamed.FlagConfigHolder;
import unnamed.GwpConfiguration;
import unnamed.GwpConfigurationBuilder;
import unnamed.LogFormatter;
import unnamed.LoggerBackendBuilder;
import unnamed.LoggerBackendHolder;
import unnamed.LoggerConfigState;
import unnamed.LoggerDefaults;
import unnamed.LoggerFactory;
import unnamed.NoOpBackend;
import unnamed.ProcessHolder;
import unnamed.ReleaseLoggerConfig;
import unnamed.StartupHookKey;
import unnamed.OpenRoamingUtils;
import unnamed.WorkManagerApp;
import unnamed.WrongThreadException;

public class GwpWorkManagerApplication extends WorkManagerApp implements GwpConfiguration.Provider {
  /**
   * Each call creates a fresh single-thread executor and reads config as the field holds it at
   * that moment.
   */
  public final GwpConfiguration buildConfiguration() {
    GwpConfigurationBuilder builder = new GwpConfigurationBuilder();
    builder.config = config;
    builder.packageName = getPackageName();
    builder.executor = Executors.newSingleThreadExecutor();
    return new GwpConfiguration(builder);
  }

  public AppConfig config;
  public BindingMapHolder startupConfig;

  @Override
  public final void onCreate() {
    // Isolated and auxiliary processes skip the application setup below.
    if (ProcessHolder.isSpecialProcess == null) {
      // The decision is cached in ProcessHolder.isSpecialProcess, so the process-name lookup below
      // runs at most once per process.
      boolean special;
      if (!android.os.Process.isIsolated()) {
        String suffix = ProcessHolder.processSuffix;
        if (suffix == null) {
          String processName = ProcessHolder.currentProcessName();
          if (processName == null) {
            suffix = null;
          } else {
            // The suffix is everything from the first colon: "com.example:train" gives ":train". A
            // name with no colon caches "" and counts as the main process, and a null name leaves
            // the cache unset and is treated as not special.
            int colon = processName.indexOf(':');
            if (colon == -1) {
              ProcessHolder.processSuffix = "";
            } else {
              ProcessHolder.processSuffix = processName.substring(colon);
            }
            suffix = ProcessHolder.processSuffix;
          }
        }
        if (suffix != null) {
          switch (suffix) {
            case ":primes_lifeboat":
            case ":learning_bg":
            case ":train":
            case ":leakcanary":
              special = true;
              break;
            default:
              // This is a prefix match, so numbered names such as ":privileged_process0" are also
              // special.
              special = suffix.startsWith(":privileged_process");
              break;
          }
        } else {
          special = false;
        }
      } else {
        special = true;
      }
      ProcessHolder.isSpecialProcess = special;
    }
    if (ProcessHolder.isSpecialProcess) {
      super.onCreate();
      return;
    }
    super.onCreate();

    injectMembers();

    // startupConfig is read only after injectMembers, since nothing in this class assigns it.
    if (startupConfig.requireMainThread && !OpenRoamingUtils.isCurrentThreadMain()) {
      throw new WrongThreadException("Must be called on the main thread");
    }
    Objects.requireNonNull(startupConfig.tasks);
    // Tasks run in StartupHookKey declaration order, and a phase with no task is skipped.
    for (StartupHookKey phase : StartupHookKey.values()) {
      Runnable task = (Runnable) startupConfig.tasks.get(phase);
      if (task != null) {
        task.run();
      }
    }
    // Clearing the map releases the tasks and keeps them from running twice; a second pass would
    // fail at requireNonNull.
    startupConfig.tasks = null;

    // Logger setup is skipped when the build fingerprint is "robolectric". Non-user builds get the
    // debug config and user builds get the release defaults, both with the "GWP-" prefix.
    if (!Objects.equals(Build.FINGERPRINT, "robolectric")) {
      Object backendConfig;
      if (!Objects.equals(Build.TYPE, "user")) {
        LogFormatter formatter = new DebugLoggerConfig().formatter;
        DebugLoggerConfig prefixed = new DebugLoggerConfig("GWP-", formatter);
        backendConfig = new DebugLoggerConfig(prefixed.prefix, prefixed.formatter);
      } else {
        ReleaseLoggerConfig defaults = LoggerDefaults.defaultConfig;
        ReleaseLoggerConfig prefixed =
            new ReleaseLoggerConfig(
                "GWP-", defaults.formatter, defaults.level, defaults.nameSet, defaults.filter);
        backendConfig =
            new ReleaseLoggerConfig(
                prefixed.prefix,
                prefixed.formatter,
                prefixed.level,
                prefixed.nameSet,
                prefixed.filter);
      }
      LoggerBackendBuilder builder = new LoggerBackendBuilder((char[]) null);
      builder.config = backendConfig;
      // Two one-shot guards: the flag rejects a second configuration attempt, and setIfNull
      // reporting failure means a backend reference was already present. Each case throws
      // IllegalStateException.
      if (!LoggerConfigState.configured.compareAndSet(false, true)) {
        throw new IllegalStateException("Logger backend configuration may only occur once.");
      }
      Object configured = builder.config;
      Object selected = configured == null ? LoggerDefaults.defaultConfig : configured;
      if (!CompatUtils.setIfNull(LoggerBackendHolder.reference, selected)) {
        throw new IllegalStateException("Logger backends can only be configured once.");
      }
      LoggerBackendHolder.onConfigured();
      LoggerFactory.instance.current.set(NoOpBackend.INSTANCE);
    }
    // Flag configuration runs in every non-special process, whether or not logger setup was
    // skipped.
    FlagConfigHolder.initialize(this);
  }
}
