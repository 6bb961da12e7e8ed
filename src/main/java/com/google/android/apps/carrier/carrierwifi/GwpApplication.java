package com.google.android.apps.carrier.carrierwifi;

import android.os.Build;

import unnamed.AppComponent;
import unnamed.AppContextInitializer;
import unnamed.BackendConfig;
import unnamed.BackendConfigGuard;
import unnamed.BaseApplication;
import unnamed.DebugLogBackendFactory;
import unnamed.LogBackendFactory;
import unnamed.LoggerBackends;
import unnamed.LoggingDefaults;
import unnamed.ProcessInitializer;
import unnamed.StandardLogSettings;

public class GwpApplication extends BaseApplication {
    public AppComponent appComponent;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Logger backend setup runs only when the build fingerprint is not "robolectric"; the
        // initializers after this block run either way.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            // Non-user builds log through the debug backend.
            Object backendFactory;
            // Builds of any type other than "user" get the debug factory; both branches use the
            // "GWP-" tag prefix.
            if (!"user".equals(Build.TYPE)) {
                DebugLogBackendFactory debugFactory = new DebugLogBackendFactory("GWP-");
                backendFactory = new DebugLogBackendFactory(debugFactory.tagPrefix);
            } else {
                LogBackendFactory defaultFactory = new LogBackendFactory();
                LogBackendFactory prefixedFactory =
                        new LogBackendFactory("GWP-", defaultFactory.settings);
                backendFactory =
                        new LogBackendFactory(prefixedFactory.tagPrefix, prefixedFactory.settings);
            }
            BackendConfig config = new BackendConfig((byte[]) null);
            config.backendFactory = backendFactory;
            // Both flags are process-wide one-shot guards: a second configuration throws instead
            // of replacing the backend, and the first guard is already consumed if the second one
            // fails.
            if (!BackendConfigGuard.configured.compareAndSet(false, true)) {
                throw new IllegalStateException("Logger backend configuration may only occur once.");
            }
            Object configuredFactory = config.backendFactory;
            Object factory = configuredFactory == null ? new LogBackendFactory() : configuredFactory;
            if (!LoggerBackends.factory.compareAndSet(null, factory)) {
                throw new IllegalStateException("Logger backends can only be configured once.");
            }
            LoggerBackends.install();
            LoggingDefaults.INSTANCE.settings.set(StandardLogSettings.INSTANCE);
        }
        AppContextInitializer.initialize(this);
        ProcessInitializer.initialize(this);
        this.appComponent.startup.initialize();
        this.appComponent.startup.start();
    }
}
