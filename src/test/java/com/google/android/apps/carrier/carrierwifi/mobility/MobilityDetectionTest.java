/*
 * Drives mobility detection from boot. A test sets the detection flag, sends BOOT_COMPLETED and
 * looks for a start of MobilityDetectionService. It then builds that service and sends activity
 * recognition results to its PendingIntents. Finally it reads the mobility states set on
 * WifiManager, which RecordingWifiManager captures. ActivityClient's static maps record update
 * requests, so setUp clears them and tearDown resets the flag. Every delivered result goes to the
 * same controller with a rising start id, as a running service would be started again.
 */
package com.google.android.apps.carrier.carrierwifi.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiManager;

import unnamed.ActivityClient;
import unnamed.ActivityTransitionResult;
import unnamed.DetectedActivity;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.PhenotypeContext;
import unnamed.TransitionEvent;

/**
 * From the app's start: the boot broadcast decides whether mobility detection runs; the service,
 * built by the component, turns activity recognition results, sent to its PendingIntents as Play
 * services sends them, into the device mobility state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MobilityDetectionTest.RecordingWifiManager.class)
public class MobilityDetectionTest {
  /**
   * Actions that tell the service's two PendingIntents apart: periodic updates and transitions.
   */
  private static final String UPDATE = "com.google.android.apps.carrier.carrierwifi.mobility.ActivityUpdate";
  private static final String TRANSITION = "com.google.android.apps.carrier.carrierwifi.mobility.ActivityTransition";

  /** Robolectric's WifiManager shadow, recording the mobility states set. */
  @Implements(WifiManager.class)
  public static class RecordingWifiManager extends ShadowWifiManager {
    /**
     * Kept in call order, so tests compare the whole sequence of states.
     */
    final List<Integer> mobilityStates = new ArrayList<>();

    @Implementation
    protected void setDeviceMobilityState(int state) {
      mobilityStates.add(state);
    }
  }

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    ActivityClient.activityUpdates.clear();
    ActivityClient.transitionUpdates.clear();
    shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.WIFI_SET_DEVICE_MOBILITY_STATE");
  }

  @After
  public void tearDown() {
    // Puts null back for the flag so a value set by one test does not carry into the next.
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, null);
  }

  private List<Integer> mobilityStates() {
    // Shadow.extract returns the shadow installed for WifiManager, which is the recording subclass
    // because of the Config shadows entry.
    return ((RecordingWifiManager) Shadow.extract(app.getSystemService(WifiManager.class))).mobilityStates;
  }

  /** BOOT_COMPLETED as Android delivers it; returns the detection service's start intent, if any. */
  private Intent bootAndFindStart() {
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    Intent found = null;
    // If the service was started more than once, the last start is kept.
    for (Intent intent : shadowOf(app).getAllStartedServices()) {
      if (MobilityDetectionService.class.getName().equals(intent.getComponent().getClassName())) {
        found = intent;
      }
    }
    // Cleared so that later getNextStartedService calls see only starts caused by delivered
    // results.
    shadowOf(app).clearStartedServices();
    return found;
  }

  private PendingIntent servicePendingIntent(String action) {
    Intent intent = new Intent(app, MobilityDetectionService.class).setAction(action);
    // The same request code, component and action give a PendingIntent equal to the one the
    // service registered, so it works as a map key; FLAG_MUTABLE lets the fill-in intent's extra
    // be merged on send.
    return PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  private static byte[] marshall(Parcelable result) {
    // Results travel as marshalled bytes in the extra; the parcel is recycled even if writing
    // fails.
    Parcel parcel = Parcel.obtain();
    try {
      result.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  /** Sends a result to a PendingIntent as Play services does; Android starts the service with it. */
  private void deliver(ServiceController<MobilityDetectionService> controller, PendingIntent target, String extra, Parcelable result) throws Exception {
    // The fill-in intent adds the extra to the service intent, and Robolectric records the
    // resulting service start, which is then handed to the controller.
    target.send(app, 0, new Intent().putExtra(extra, marshall(result)));
    // Start ids rise from 1 with each delivery.
    controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, ++startId);
  }

  /**
   * JUnit makes a new instance for each test, so this starts at zero every time.
   */
  private int startId;

  @Test
  public void bootStartsDetectionAndResultsSetTheMobilityState() throws Exception {
    // Stored for the app's own package before boot, since boot is expected to read it to decide.
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, true);
    Intent started = bootAndFindStart();
    assertNotNull(started);

    // Built from the boot intent so the service sees the same start as after a real boot; create
    // is expected to set the first state.
    ServiceController<MobilityDetectionService> controller =
        Robolectric.buildService(MobilityDetectionService.class, started).create();
    PendingIntent updates = servicePendingIntent(UPDATE);
    // The service is expected to request periodic updates every 60,000 ms on this PendingIntent.
    assertEquals(Long.valueOf(60_000L), ActivityClient.activityUpdates.get(updates));

    // STILL (3) comes as a periodic update.
    deliver(controller, updates, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
        new ActivityRecognitionResult(Arrays.asList(new DetectedActivity(3, 90), new DetectedActivity(4, 10)), 1000L, 1000L));
    // IN_VEHICLE (0) is then entered, as a transition.
    deliver(controller, servicePendingIntent(TRANSITION), "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT",
        new ActivityTransitionResult(Arrays.asList(new TransitionEvent(3, 1, 5L), new TransitionEvent(0, 0, 6L))));
    // Created (3), STILL (3), IN_VEHICLE (1).
    assertEquals(Arrays.asList(3, 3, 1), mobilityStates());
  }

  @Test
  public void onlyUnknownUpdatesInARowStopDetection() throws Exception {
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, true);
    ServiceController<MobilityDetectionService> controller =
        Robolectric.buildService(MobilityDetectionService.class, bootAndFindStart()).create();
    PendingIntent updates = servicePendingIntent(UPDATE);
    ActivityRecognitionResult unknown = new ActivityRecognitionResult(Arrays.asList(new DetectedActivity(4, 100)), 1000L, 1000L);
    ActivityRecognitionResult still = new ActivityRecognitionResult(Arrays.asList(new DetectedActivity(3, 100)), 1000L, 1000L);
    String extra = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    // Three UNKNOWN updates with known ones between them keep the state.
    for (ActivityRecognitionResult result : Arrays.asList(unknown, still, unknown, still, unknown)) {
      // Trace: create sets 3, each unknown sets nothing, each still sets 3 and ends the unknown
      // run, so the runs are one, one and one.
      deliver(controller, updates, extra, result);
    }
    assertEquals(Arrays.asList(3, 3, 3), mobilityStates());
    // Two more make three in a row: the state is reset to unknown (0).
    deliver(controller, updates, extra, unknown);
    deliver(controller, updates, extra, unknown);
    // The loop's last unknown began a run of one; these two bring it to three, and only then is 0
    // set.
    assertEquals(Arrays.asList(3, 3, 3, 0), mobilityStates());
  }

  @Test
  public void detectionDisabledByFlagDoesNotStartTheService() {
    // With the flag off, boot is expected not to start the service at all.
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, false);
    assertNull(bootAndFindStart());
  }
}
