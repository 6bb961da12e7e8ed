/*
 * Sets up logging and then starts the application at app launch. Outside Robolectric, it picks a
 * "GWP-"-prefixed logger config: a debug config for non-user builds and a release config for user
 * builds. It installs that config as the logger backend exactly once, then initializes the
 * application context and process and starts the app component. Logging is configured before those
 * initializers run. Since this method never assigns appComponent, it must be set before the
 * startup calls are reached.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.os.Build;

import unnamed.AppComponent;
import unnamed.AppContextInitializer;
import unnamed.BaseApplication;
import unnamed.DebugLoggerConfig;
import unnamed.LoggerBackendBuilder;
import unnamed.LoggerBackendHolder;
import unnamed.LoggerConfigState;
import unnamed.LoggerFactory;
import unnamed.NoOpBackend;
import unnamed.ProcessInitializer;
import unnamed.ReleaseLoggerConfig;

public class GwpApplication extends BaseApplication {
    public AppComponent appComponent;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Robolectric test runs report this fingerprint, so tests skip backend installation.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            // Non-user builds log through the debug backend.
            Object backendFactory;
            if (!"user".equals(Build.TYPE)) {
                DebugLoggerConfig debugFactory = new DebugLoggerConfig("GWP-");
                backendFactory = new DebugLoggerConfig(debugFactory.prefix);
            } else {
                ReleaseLoggerConfig defaultFactory = new ReleaseLoggerConfig();
                ReleaseLoggerConfig prefixedFactory =
                        new ReleaseLoggerConfig("GWP-", defaultFactory.formatter, defaultFactory.level, defaultFactory.nameSet, defaultFactory.filter);
                backendFactory =
                        new ReleaseLoggerConfig(prefixedFactory.prefix, prefixedFactory.formatter, prefixedFactory.level, prefixedFactory.nameSet, prefixedFactory.filter);
            }
            LoggerBackendBuilder config = new LoggerBackendBuilder((char[]) null);
            config.config = backendFactory;
            // Guards against a second configuration; another onCreate in the same process would
            // throw here.
            if (!LoggerConfigState.configured.compareAndSet(false, true)) {
                throw new IllegalStateException("Logger backend configuration may only occur once.");
            }
            Object configuredFactory = config.config;
            Object factory = configuredFactory == null ? new ReleaseLoggerConfig() : configuredFactory;
            // Only the first backend stored in the shared holder wins; a non-null reference means
            // configuration already happened, which is treated as an error.
            if (!LoggerBackendHolder.reference.compareAndSet(null, factory)) {
                throw new IllegalStateException("Logger backends can only be configured once.");
            }
            LoggerBackendHolder.onConfigured();
            // Once the backend is registered, the factory's current backend is set to the no-op
            // instance.
            LoggerFactory.instance.current.set(NoOpBackend.INSTANCE);
        }
        AppContextInitializer.initialize(this);
        ProcessInitializer.initialize(this);
        this.appComponent.startup.initialize();
        this.appComponent.startup.start();
    }
}
