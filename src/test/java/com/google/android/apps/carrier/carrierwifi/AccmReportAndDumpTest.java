/*
 * Robolectric tests that drive the app end to end. One sends the GWP dump broadcast and checks the
 * text file written through a fake media provider. The other saves two ACCM provisioning statuses
 * and checks that the report worker keeps them while usage reporting is off and clears them once
 * opted in. settle polls WorkManager work infos, idling the main looper between tries, because the
 * workers finish off the test thread.
 */
package com.google.android.apps.carrier.carrierwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AccmReportManager;
import unnamed.CarrierWifiComponent;
import unnamed.ProviderHolder;
import unnamed.TaskScheduler;
import unnamed.WorkManagerLookup;
import unnamed.GeneratedComponentManager;

/** The test receiver's GWP dump writes the slot state to Downloads; stored ACCM statuses are reported. */
@RunWith(RobolectricTestRunner.class)
public class AccmReportAndDumpTest {
  /** The media provider: each insert gets row 1, whose file is a temp file. */
  public static final class MediaProvider extends ContentProvider {
    /**
     * The test sets file before registering the provider. openFile opens this one file for any
     * URI, so whatever the app writes lands in it.
     */
    static File file;
    static String displayName;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The display name is kept so the test can check the name the dump was saved under.
      displayName = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
      // Every insert yields row 1 under the given URI.
      return uri.buildUpon().appendPath("1").build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * The cast only succeeds when the test runs with GwpWorkManagerApplication as its application.
   */
  private final GwpWorkManagerApplication app =
      (GwpWorkManagerApplication) RuntimeEnvironment.getApplication();

  /** Waits for the work's one run on the app's worker thread, then for the main looper. */
  private WorkManagerLookup.Info settle(String name) throws InterruptedException {
    // It tries up to 500 times, 10 ms apart (about 5 s), before failing. Only the first work info
    // under the name is checked, so at least one must exist.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      WorkManagerLookup.Info info = WorkManagerLookup.getInstance(app).getWorkInfos(name).get(0);
      // Any state other than RUNNING is returned for the caller to assert on.
      if (info.state != WorkManagerLookup.State.RUNNING) {
        return info;
      }
      Thread.sleep(10);
    }
    throw new AssertionError(name + " still running");
  }

  /**
   * Fakes one active SIM: subscription 1 in slot 0 with carrier 1839, a per-subscription
   * TelephonyManager named Carrier A, and applied carrier config with profiles version 3. These
   * are the values the dump assertions expect.
   */
  private void insertSim() {
    shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
            .setId(1).setSimSlotIndex(0).setCarrierId(1839).buildSubscriptionInfo());
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    // The per-subscription TelephonyManager is built through its hidden constructor, bound to
    // subscription 1, for the shadow to hand out.
    TelephonyManager perSub = ReflectionHelpers.callConstructor(
        TelephonyManager.class, from(Context.class, app), from(int.class, 1));
    shadowOf(tm).setPhoneCount(1);
    shadowOf(perSub).setSimCarrierId(1839);
    shadowOf(perSub).setSimCarrierIdName("Carrier A");
    shadowOf(tm).setTelephonyManagerForSubscriptionId(1, perSub);
    PersistableBundle config = new PersistableBundle();
    config.putBoolean(CarrierConfigManager.KEY_CARRIER_CONFIG_APPLIED_BOOL, true);
    config.putInt("wifi.carrier_profiles_version_int", 3);
    shadowOf(app.getSystemService(CarrierConfigManager.class)).setConfigForSubId(1, config);
  }

  @Test
  public void gwpDumpActionWritesSlotStateToDownloads() throws Exception {
    MediaProvider.file = File.createTempFile("gwp_dump", ".txt");
    ProviderInfo info = new ProviderInfo();
    info.authority = "media";
    info.packageName = "com.android.providers.media.module";
    // Registering under the media authority makes the app's MediaStore inserts reach
    // MediaProvider.
    Robolectric.buildContentProvider(MediaProvider.class).create(info);
    insertSim();
    // What the provisioning kept for slot 0, under the keys its migration reads.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("carrierName0", 1839)
        .putInt("1839_wifi.carrier_profiles_version_int", 2).commit();

    // Idling delivers the broadcast, and settle then waits for the GwpDumpWorker run to end.
    app.sendBroadcast(new Intent("com.google.android.apps.carrier.carrierwifi.action.GWP_DUMP"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WorkManagerLookup.State.SUCCEEDED, settle("GwpDumpWorker").state);

    assertEquals("gwp_dump.txt", MediaProvider.displayName);
    String text = new String(Files.readAllBytes(MediaProvider.file.toPath()), StandardCharsets.UTF_8);
    assertTrue(text, text.contains("-----------slotId: 0-----------\n"));
    assertTrue(text, text.contains("carrierId:1839, carrierName:Carrier A\n"));
    // Version 3 comes from the carrier config set in insertSim, and version 2 from the stored
    // preference, so the dump shows both values.
    assertTrue(text, text.contains("Profiles set version from Carrier Config is: 3\n"));
    assertTrue(text, text.contains("provisionedCarrierId: 1839\n"));
    assertTrue(text, text.contains("provisionedVersion: 2\n"));
  }

  @Test
  public void storedStatusesOfTwoSubscriptionsAreReportedOnlyWhenOptedIn() throws Exception {
    // AccmReportManager is taken from the component's private providerFactory1 field by
    // reflection. The receiver's controller, read after visitTestReceiver, serves as the
    // scheduler.
    CarrierWifiComponent component = (CarrierWifiComponent) ((GeneratedComponentManager) app).generatedComponent();
    Field field = CarrierWifiComponent.class.getDeclaredField("providerFactory1");
    field.setAccessible(true);
    AccmReportManager reports = (AccmReportManager) ((ProviderHolder) field.get(component)).get();
    CarrierWifiTestReceiver receiver = new CarrierWifiTestReceiver();
    component.visitTestReceiver(receiver);
    TaskScheduler scheduler = receiver.controller;
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // The active network is given NET_CAPABILITY_INTERNET before anything is scheduled.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    SharedPreferences statuses =
        app.getSharedPreferences("accm_provisioning_statuses", Context.MODE_PRIVATE);

    reports.saveProvisioningStatus(1839, 1, 5, 0, scheduler);
    reports.saveProvisioningStatus(1840, 2, 7, 0, scheduler);
    // Two carriers give two stored entries, yet only one AccmReportWorker is enqueued under that
    // name.
    assertEquals(2, statuses.getAll().size());
    assertEquals(1, WorkManagerLookup.getInstance(app).getWorkInfos("AccmReportWorker").size());

    // Opted out: nothing is sent and the statuses wait.
    assertEquals(WorkManagerLookup.State.SUCCEEDED, settle("AccmReportWorker").state);
    // The run succeeds without reporting, so both entries remain.
    assertEquals(2, statuses.getAll().size());

    // Opting in through the usage reporting preference and scheduling again lets the next run
    // clear every stored status.
    app.getSharedPreferences("gms_usage_reporting", Context.MODE_PRIVATE)
        .edit().putBoolean("opted_in", true).commit();
    scheduler.scheduleAccmReport(app);
    assertEquals(WorkManagerLookup.State.SUCCEEDED, settle("AccmReportWorker").state);
    assertTrue(statuses.getAll().isEmpty());
  }
}
