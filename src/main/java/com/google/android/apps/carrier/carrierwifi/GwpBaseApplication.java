package com.google.android.apps.carrier.carrierwifi;

import android.os.Build;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppComponent;
import unnamed.AppComponentHandle;
import unnamed.AppComponentProvider;
import unnamed.BaseApplication;
import unnamed.DebugLogBackend;
import unnamed.DefaultContextProvider;
import unnamed.DefaultLogBackend;
import unnamed.LoggerBackends;
import unnamed.LoggerConfigBuilder;
import unnamed.LoggerConfiguration;
import unnamed.LoggingState;

/**
 * Application entry point; it configures process-wide logging once in onCreate before initializing
 * the app component.
 */
public class GwpBaseApplication extends BaseApplication implements AppComponentProvider {
    @Override
    public final AppComponentHandle getAppComponent() {
        // Builds a new AppComponent on every call; nothing is cached here.
        AppComponent appComponent = new AppComponent(this);
        return AppComponentHandle.of(appComponent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Logger backends are configured everywhere except under Robolectric.
        if (!Objects.equals(Build.FINGERPRINT, "robolectric")) {
            Object backend;
            // Any build type other than "user" gets the debug backend; both branches use the
            // "GWP-" tag prefix.
            if (!Objects.equals(Build.TYPE, "user")) {
                DebugLogBackend debugBackend = new DebugLogBackend("GWP-");
                backend = new DebugLogBackend(debugBackend.tagPrefix);
            } else {
                DefaultLogBackend defaults = new DefaultLogBackend();
                DefaultLogBackend prefixed = new DefaultLogBackend("GWP-", defaults.options, defaults.formatter, defaults.filter);
                backend = new DefaultLogBackend(prefixed.tagPrefix, prefixed.options, prefixed.formatter, prefixed.filter);
            }
            LoggerConfigBuilder config = new LoggerConfigBuilder((byte[]) null);
            config.backend = backend;
            // This flag allows configuration only once per process; a second onCreate in the same
            // process reaches the throw below.
            if (LoggerConfiguration.configured.compareAndSet(false, true)) {
                Object obj = config.backend;
                if (obj == null) {
                    obj = new DefaultLogBackend();
                }
                AtomicReference atomicReference = LoggerBackends.backendReference;
                // Installs the backend only if none is set yet. It loops only while the reference
                // is still null and throws once another backend is present.
                while (!atomicReference.compareAndSet(null, obj)) {
                    if (atomicReference.get() != null) {
                        throw new IllegalStateException("Logger backends can only be configured once.");
                    }
                }
                LoggerBackends.applyConfiguration();
                LoggingState.INSTANCE.contextProvider.set(DefaultContextProvider.INSTANCE);
                // Component initialization follows logger setup on this path; under Robolectric it
                // runs without it.
                AppComponent.initialize(this);
                return;
            }
            throw new IllegalStateException("Logger backend configuration may only occur once.");
        }
        AppComponent.initialize(this);
    }
}
