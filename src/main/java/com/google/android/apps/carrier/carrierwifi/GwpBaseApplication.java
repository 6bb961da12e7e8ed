/*
 * Sets up the application at startup. Outside Robolectric, it picks a logger backend config by
 * build type, installs it once into shared static holders, and then initializes the app component.
 * Under Robolectric, only the component is initialized. The class is also the component provider,
 * handing out a handle around a component built from this application.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.os.Build;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppComponent;
import unnamed.AppComponentHandle;
import unnamed.AppComponentProvider;
import unnamed.BaseApplication;
import unnamed.DebugLoggerConfig;
import unnamed.LoggerBackendBuilder;
import unnamed.LoggerBackendHolder;
import unnamed.LoggerConfigState;
import unnamed.LoggerFactory;
import unnamed.NoOpBackend;
import unnamed.ReleaseLoggerConfig;

public class GwpBaseApplication extends BaseApplication implements AppComponentProvider {
    @Override
    public final AppComponentHandle getAppComponent() {
        // Each call builds a new component instead of reusing a cached one.
        AppComponent appComponent = new AppComponent(this);
        return AppComponentHandle.of(appComponent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Logger backends are configured everywhere except under Robolectric.
        if (!Objects.equals(Build.FINGERPRINT, "robolectric")) {
            Object backend;
            // Any build type other than "user" gets the debug config; both branches use the "GWP-"
            // prefix.
            if (!Objects.equals(Build.TYPE, "user")) {
                DebugLoggerConfig debugBackend = new DebugLoggerConfig("GWP-");
                backend = new DebugLoggerConfig(debugBackend.prefix);
            } else {
                ReleaseLoggerConfig defaults = new ReleaseLoggerConfig();
                // Copies the default formatter, level, name set and filter, and replaces only the
                // prefix.
                ReleaseLoggerConfig prefixed = new ReleaseLoggerConfig("GWP-", defaults.formatter, defaults.level, defaults.nameSet, defaults.filter);
                backend = new ReleaseLoggerConfig(prefixed.prefix, prefixed.formatter, prefixed.level, prefixed.nameSet, prefixed.filter);
            }
            LoggerBackendBuilder config = new LoggerBackendBuilder((char[]) null);
            config.config = backend;
            // The flag goes from false to true once per process, so a second run of this block
            // reaches the throw below instead of installing backends again.
            if (LoggerConfigState.configured.compareAndSet(false, true)) {
                Object obj = config.config;
                if (obj == null) {
                    obj = new ReleaseLoggerConfig();
                }
                AtomicReference atomicReference = LoggerBackendHolder.reference;
                // Retries only while the reference is still null; once any backend is stored, this
                // install throws.
                while (!atomicReference.compareAndSet(null, obj)) {
                    if (atomicReference.get() != null) {
                        throw new IllegalStateException("Logger backends can only be configured once.");
                    }
                }
                LoggerBackendHolder.onConfigured();
                LoggerFactory.instance.current.set(NoOpBackend.INSTANCE);
                AppComponent.initialize(this);
                return;
            }
            throw new IllegalStateException("Logger backend configuration may only occur once.");
        }
        AppComponent.initialize(this);
    }
}
