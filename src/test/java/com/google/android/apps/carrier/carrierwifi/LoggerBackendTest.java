/*
 * Checks that on a build with a device fingerprint, a freshly attached application's onCreate
 * installs the "GWP-" prefixed log backend, and that a second onCreate in the same process throws.
 * The After method resets the shared static logger state so later tests start from the default
 * backend.
 */
package com.google.android.apps.carrier.carrierwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.CarrierUtils;
import unnamed.LoggerBackendHolder;
import unnamed.LoggerConfigState;
import unnamed.LoggerDefaults;

/** On a device build the application sets up the "GWP-" log backend, and only once a process. */
@RunWith(RobolectricTestRunner.class)
public class LoggerBackendTest {
  /**
   * Builds another application instance by hand and attaches it to the running app's base context
   * through the hidden attach method, so onCreate can run on it as on a real start.
   */
  private static GwpWorkManagerApplication attached() {
    GwpWorkManagerApplication app = new GwpWorkManagerApplication();
    Context base = RuntimeEnvironment.getApplication().getBaseContext();
    ReflectionHelpers.callInstanceMethod(
        Application.class, app, "attach", ClassParameter.from(Context.class, base));
    return app;
  }

  @After
  public void restoreDefaultBackend() {
    // The configured flag is cleared and the default config put back and applied before the holder
    // is emptied.
    LoggerConfigState.configured.set(false);
    LoggerBackendHolder.reference.set(LoggerDefaults.defaultConfig);
    LoggerBackendHolder.onConfigured();
    LoggerBackendHolder.reference.set(null);
  }

  @Test
  public void backendIsConfiguredOnceWithTheAppPrefix() {
    ShadowBuild.setFingerprint("device/build");
    attached().onCreate();

    // Asking for the version of a package that is not installed is expected to log once; a single
    // entry under "GWP-Utils" shows the prefixed backend is in use.
    CarrierUtils.getVersionCode(
        new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
          @Override
          public String getPackageName() {
            return "com.example.absent";
          }
        });
    assertEquals(1, ShadowLog.getLogsForTag("GWP-Utils").size());

    GwpWorkManagerApplication second = attached();
    // The backend is already set for this process, so a second application's onCreate is expected
    // to throw IllegalStateException.
    assertThrows(IllegalStateException.class, second::onCreate);
  }
}
