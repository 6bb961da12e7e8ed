package com.google.android.apps.carrier.carrierwifi.mobility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.StatsEvent;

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
import org.robolectric.shadows.ShadowStatsLog;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityClient;
import unnamed.ActivityRecognitionHelper;
import unnamed.ActivityTransitionResult;
import unnamed.DetectedActivity;
import unnamed.FlagConfigHolder;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.MobilityManager;
import unnamed.MobilityStateReason;
import unnamed.PhenotypeContext;
import unnamed.PrefsHelper;
import unnamed.TransitionEvent;
import unnamed.bgu;

/**
 * The boot broadcast decides whether mobility detection runs; the service turns activity
 * recognition results, sent to its PendingIntents as Play services sends them, into the device
 * mobility state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = MobilityDetectionTest.RecordingWifiManager.class)
public class MobilityDetectionTest {
  private static final String UPDATE = "com.google.android.apps.carrier.carrierwifi.mobility.ActivityUpdate";
  private static final String TRANSITION = "com.google.android.apps.carrier.carrierwifi.mobility.ActivityTransition";

  /** Robolectric's WifiManager shadow, recording the mobility states set. */
  @Implements(WifiManager.class)
  public static class RecordingWifiManager extends ShadowWifiManager {
    final List<Integer> mobilityStates = new ArrayList<>();

    @Implementation
    protected void setDeviceMobilityState(int state) {
      mobilityStates.add(state);
    }
  }

  private Application app;
  private WifiManager wifiManager;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    FlagConfigHolder.initialize(app);
    wifiManager = app.getSystemService(WifiManager.class);
    ActivityClient.activityUpdates.clear();
    ActivityClient.transitionUpdates.clear();
  }

  @After
  public void tearDown() {
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, null);
  }

  private List<Integer> mobilityStates() {
    return ((RecordingWifiManager) Shadow.extract(wifiManager)).mobilityStates;
  }

  private void allowDetection() {
    FlagStore.get(PhenotypeContext.forContext(app)).put(app.getPackageName(), Flags.MOBILITY_DETECTION, true);
    shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.WIFI_SET_DEVICE_MOBILITY_STATE");
  }

  /** The boot receiver as the component hands it its manager. */
  private void boot() {
    BootReceiver receiver = new BootReceiver();
    receiver.injected = true;
    receiver.startupHandler = new MobilityManager(app, new PrefsHelper(null));
    receiver.onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
  }

  /** The (enabled, reason) the last mobility atom (211301) carries. */
  private static int[] lastMobilityAtom() {
    List<StatsEvent> events = ShadowStatsLog.getStatsEvents();
    StatsEvent event = events.get(events.size() - 1);
    assertEquals(211301, event.getAtomId());
    byte[] bytes = event.getBytes();
    int n = event.getNumBytes();
    // The last two fields: a boolean (type byte, value) and an int (type byte, 4 bytes LE).
    int reason = (bytes[n - 4] & 0xff) | (bytes[n - 3] & 0xff) << 8 | (bytes[n - 2] & 0xff) << 16 | bytes[n - 1] << 24;
    return new int[] {bytes[n - 6], reason};
  }

  /** The service as Android starts it, with the members its injection sets. */
  private ServiceController<MobilityDetectionService> createService() {
    ServiceController<MobilityDetectionService> controller = Robolectric.buildService(MobilityDetectionService.class);
    MobilityDetectionService service = controller.get();
    ReflectionHelpers.setField(service, "injected", true);
    service.helper = new ActivityRecognitionHelper(new bgu(app), servicePendingIntent(UPDATE), servicePendingIntent(TRANSITION));
    service.wifiManager = wifiManager;
    return controller.create();
  }

  private PendingIntent servicePendingIntent(String action) {
    Intent intent = new Intent(app, MobilityDetectionService.class).setAction(action);
    return PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  private static byte[] marshall(Parcelable result) {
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
    target.send(app, 0, new Intent().putExtra(extra, marshall(result)));
    controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, ++startId);
  }

  private int startId;

  private static ActivityRecognitionResult detected(int type) {
    return new ActivityRecognitionResult(Arrays.asList(new DetectedActivity(type, 90), new DetectedActivity(4, 10)), 1000L, 1000L);
  }

  @Test
  public void bootStartsDetectionAndResultsSetTheMobilityState() throws Exception {
    allowDetection();
    boot();

    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(MobilityDetectionService.class.getName(), started.getComponent().getClassName());
    assertArrayEquals(new int[] {1, MobilityStateReason.ENABLED - 1}, lastMobilityAtom());

    ServiceController<MobilityDetectionService> controller = createService();
    PendingIntent updates = servicePendingIntent(UPDATE);
    PendingIntent transitions = servicePendingIntent(TRANSITION);
    assertEquals(Long.valueOf(60_000L), ActivityClient.activityUpdates.get(updates));

    // STILL (3) comes as a periodic update; transitions are asked for and the updates stopped.
    deliver(controller, updates, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", detected(3));
    assertEquals(12, ActivityClient.transitionUpdates.get(transitions).transitions.size());
    assertFalse(ActivityClient.activityUpdates.containsKey(updates));

    // IN_VEHICLE (0) is then entered, as a transition.
    deliver(controller, transitions, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT",
        new ActivityTransitionResult(Arrays.asList(new TransitionEvent(3, 1, 5L), new TransitionEvent(0, 0, 6L))));
    assertEquals(Arrays.asList(3, 3, 1), mobilityStates());

    controller.destroy();
    assertTrue(ActivityClient.transitionUpdates.isEmpty());
  }

  @Test
  public void detectionDisabledByFlagStopsTheService() {
    shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION", "android.permission.WIFI_SET_DEVICE_MOBILITY_STATE");
    boot();

    assertNull(shadowOf(app).getNextStartedService());
    assertEquals(MobilityDetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    assertArrayEquals(new int[] {0, MobilityStateReason.DISABLED_BY_FLAG - 1}, lastMobilityAtom());
  }

  @Test
  public void anotherAppSettingTheMobilityStateStopsDetection() {
    allowDetection();
    PackageInfo other = new PackageInfo();
    other.packageName = "com.example.mobility";
    other.requestedPermissions = new String[] {"android.permission.WIFI_SET_DEVICE_MOBILITY_STATE"};
    other.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
    shadowOf(app.getPackageManager()).installPackage(other);
    boot();

    assertNull(shadowOf(app).getNextStartedService());
    assertArrayEquals(new int[] {0, MobilityStateReason.ANOTHER_DETECTION_APP - 1}, lastMobilityAtom());
  }

  @Test
  public void unknownUpdatesStopTheServiceAtTheFlagLimit() throws Exception {
    ServiceController<MobilityDetectionService> controller = createService();
    PendingIntent updates = servicePendingIntent(UPDATE);
    deliver(controller, updates, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", detected(4));
    deliver(controller, updates, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", detected(4));
    assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    deliver(controller, updates, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", detected(4));

    assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    assertEquals(Arrays.asList(3, 0), mobilityStates());
  }
}
