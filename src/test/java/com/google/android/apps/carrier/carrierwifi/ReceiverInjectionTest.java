/*
 * Checks that CarrierWifiTestReceiver, on the download action, takes its controller from the
 * application's component, is injected once across two deliveries, and forwards each intent to
 * that controller. InjectedApp hands a factory to ApplicationComponentManager, so the component is
 * built on first use and then reused. TestComponent counts visitTestReceiver calls and hands out a
 * RecordingScheduler from a cached provider, and the scheduler records what it is asked to do. The
 * scheduler's context comes from a ContextProvider built on a Joiner around the application.
 */
package com.google.android.apps.carrier.carrierwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ContextProvider;
import unnamed.Joiner;
import unnamed.ProviderHolder;
import unnamed.ProviderHolderFactory;
import unnamed.TaskScheduler;
import unnamed.TestReceiverVisitor;
import unnamed.ApplicationComponentManager;
import unnamed.GeneratedComponentManager;

/**
 * The test receiver looks up the application's component and gets its controller injected once.
 * The application here builds a small component of its own from the context module, a cached
 * provider and the component manager, so that the test can count the component's visits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReceiverInjectionTest.InjectedApp.class)
public class ReceiverInjectionTest {
  @Test
  public void testReceiverIsInjectedOnceFromTheApplicationsComponent() {
    InjectedApp app = (InjectedApp) RuntimeEnvironment.getApplication();
    // Two calls returning the same object show the manager caches the component.
    assertSame(((GeneratedComponentManager) app).generatedComponent(), ((GeneratedComponentManager) app).generatedComponent());
    TestComponent component = (TestComponent) app.generatedComponent();

    CarrierWifiTestReceiver receiver = new CarrierWifiTestReceiver();
    Intent download = new Intent("com.google.android.apps.carrier.carrierwifi.action.ACCM_DOWNLOAD_LATEST");
    // Delivered twice to the same receiver: the visit count must stay at one while both intents
    // reach the scheduler, so injection happens only on the first delivery.
    receiver.onReceive(app, download);
    receiver.onReceive(app, download);

    assertEquals(1, component.visits);
    RecordingScheduler scheduler = (RecordingScheduler) receiver.controller;
    // The cached provider must return the one scheduler it built, so a later get yields the object
    // the receiver holds.
    assertSame(component.handler.get(), scheduler);
    // The scheduler's context came through the ContextProvider built on this app.
    assertSame(app, scheduler.context);
    assertEquals(List.of("scheduleAccmDownload true", "scheduleAccmDownload true"), scheduler.calls);
  }

  /** An application that builds its component once, on first use, as the app's own does. */
  public static final class InjectedApp extends Application implements GeneratedComponentManager {
    /**
     * The lambda captures this application and runs only when the component is first asked for.
     */
    private final ApplicationComponentManager injector = new ApplicationComponentManager(() -> new TestComponent(new Joiner(this)));

    @Override
    public Object generatedComponent() {
      return injector.generatedComponent();
    }
  }

  static final class TestComponent implements TestReceiverVisitor {
    /**
     * Wrapped by ProviderHolderFactory.cached, so repeated get calls are expected to return a
     * single scheduler.
     */
    final ProviderHolder handler;
    /**
     * Counts injections; two broadcasts should leave it at one.
     */
    int visits;

    TestComponent(Joiner joiner) {
      ContextProvider contextProvider = new ContextProvider(joiner);
      this.handler =
          ProviderHolderFactory.cached(
              new ProviderHolder() {
                @Override
                public Object get() {
                  // Runs once if the cache holds, which the identity checks rely on.
                  return new RecordingScheduler(contextProvider.get());
                }
              });
    }

    @Override
    public void visitTestReceiver(CarrierWifiTestReceiver receiver) {
      visits++;
      // The cast is needed because ProviderHolder.get returns Object.
      receiver.controller = (TaskScheduler) handler.get();
    }
  }

  /**
   * Records only scheduleAccmDownload calls, as text; every other TaskScheduler method does
   * nothing.
   */
  static final class RecordingScheduler implements TaskScheduler {
    final Context context;
    final List<String> calls = new ArrayList<>();

    RecordingScheduler(Context context) {
      this.context = context;
    }

    @Override
    public void scheduleAccmDownload(Context context, boolean downloadLatest) {
      // The text carries the flag, so the test can see the download action asked for the latest.
      calls.add("scheduleAccmDownload " + downloadLatest);
    }

    @Override
    public void provisionForDataSubscription(Context context) {}

    @Override
    public void provisionForPackageRemoval(Context context) {}

    @Override
    public void scheduleGwpDump(Context context) {}

    @Override
    public void provisionForNetworkSettingsReset(Context context) {}

    @Override
    public void scheduleProvisioning(Context context) {}

    @Override
    public void scheduleResetRequest(Context context) {}

    @Override
    public void scheduleProvisioningAndDeprovisioning(Context context) {}

    @Override
    public void scheduleWithDelay(Context context, Duration delay) {}

    @Override
    public void cancelAllWork(Context context) {}

    @Override
    public void scheduleAccmReport(Context context) {}
  }
}
