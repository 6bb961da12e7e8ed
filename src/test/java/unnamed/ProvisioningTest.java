/*
 * Robolectric tests of provisioning, driven end to end from the outside. setUp installs one active
 * subscription (id 1, slot 0, carrier 1839) and stores a carrier config with one network profile
 * and one Passpoint profile. Only after that does it mark the SIM loaded, so each test's own
 * broadcast or job does the provisioning. After each broadcast, settle advances the main looper
 * until the named work stops running. The tests then check the WifiManager suggestions and the
 * "provisioner" preferences, keyed by subscription id: SubIdList, Source_1, Version_1 and
 * DisableOffloadTime_1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Carrier config and SIM in, network suggestions out: the manifest's application starts, the
 * broadcasts reach its receivers, and the work they enqueue runs through the app's worker factory
 * with the component's provisioner.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {
  /**
   * A network profile; malformedProfilesAreLeftOut and the ACCM test derive variants of it by
   * string replacement, such as priority "high" in place of a number, or another SSID.
   */
  static final String NETWORK =
      "<WifiNetwork autojoin=\"true\" metered=\"false\" priority=\"10\"><SSID>CarrierWiFi</SSID>"
          + "<Credential><SIM><EAPType>18</EAPType></SIM></Credential></WifiNetwork>";
  /**
   * The Passpoint tree whose FQDN value (example.com) and EAP type value (23) the Passpoint
   * suggestion is checked against.
   */
  static final String PPS_MO =
      "<MgmtTree xmlns=\"syncml:dmddf1.2\"><VerDTD>1.2</VerDTD><Node><NodeName>PerProviderSubscription</NodeName>"
          + "<RTProperties><Type><DDFName>urn:wfa:mo:hotspot2dot0-perprovidersubscription:1.0</DDFName></Type></RTProperties>"
          + "<Node><NodeName>i001</NodeName><Node><NodeName>HomeSP</NodeName>"
          + "<Node><NodeName>FriendlyName</NodeName><Value>Example</Value></Node>"
          + "<Node><NodeName>FQDN</NodeName><Value>example.com</Value></Node></Node>"
          + "<Node><NodeName>Credential</NodeName><Node><NodeName>Realm</NodeName><Value>example.com</Value></Node>"
          + "<Node><NodeName>SIM</NodeName><Node><NodeName>IMSI</NodeName><Value>310260*</Value></Node>"
          + "<Node><NodeName>EAPType</NodeName><Value>23</Value></Node></Node></Node></Node></Node></MgmtTree>";
  /**
   * The tree goes in as CDATA, so its markup reaches the profile parser as text inside PPSMO.
   */
  static final String PASSPOINT = "<PasspointProfile><PPSMO><![CDATA[" + PPS_MO + "]]></PPSMO></PasspointProfile>";

  private Application app;
  private WifiManager wifiManager;
  /**
   * The provisioner's preferences are read straight from this file; tests never write them, except
   * to move DisableOffloadTime_1 back in time.
   */
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    wifiManager = app.getSystemService(WifiManager.class);
    prefs = app.getSharedPreferences("provisioner", Context.MODE_PRIVATE);
    // The SIM must exist first: setConfig stores the bundle under subscription id 1, which
    // insertSim creates.
    insertSim();
    // Setting the config sends CARRIER_CONFIG_CHANGED as the framework does; the SIM is not loaded
    // yet, so that provisions nothing, and each test sends its own broadcast.
    setConfig(new String[] {NETWORK}, new String[] {PASSPOINT});
    // Marked loaded only after the config broadcast has settled; that broadcast therefore found
    // the SIM not ready and stored no Source_1.
    shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(0, TelephonyManager.SIM_STATE_LOADED);
  }

  /**
   * One subscription, id 1 in slot 0 with carrier 1839, whose SIM state starts as NOT_READY.
   */
  private void insertSim() {
    SubscriptionManager sm = app.getSystemService(SubscriptionManager.class);
    shadowOf(sm).setActiveSubscriptionInfos(
        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
            .setId(1).setSimSlotIndex(0).setCarrierId(1839).buildSubscriptionInfo());
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    // A per-subscription TelephonyManager built through its (Context, int) constructor by
    // reflection; registered below, it answers carrier id and subscriber id queries for
    // subscription 1.
    TelephonyManager perSub = ReflectionHelpers.callConstructor(
        TelephonyManager.class, from(Context.class, app), from(int.class, 1));
    shadowOf(tm).setPhoneCount(1);
    shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_NOT_READY);
    shadowOf(perSub).setSimCarrierId(1839);
    shadowOf(perSub).setSubscriberId("310260123456789");
    shadowOf(tm).setTelephonyManagerForSubscriptionId(1, perSub);
  }

  private void setConfig(String[] networks, String[] passpoints) {
    PersistableBundle config = new PersistableBundle();
    // Marks the bundle as an applied carrier config.
    config.putBoolean(CarrierConfigManager.KEY_CARRIER_CONFIG_APPLIED_BOOL, true);
    // The version Version_1 reads back when the profiles come from carrier config; the ACCM test
    // expects its set's version, 4, instead.
    config.putInt("wifi.carrier_profiles_version_int", 3);
    config.putStringArray("wifi.network_profiles_string_array", networks);
    config.putStringArray("wifi.passpoint_profiles_string_array", passpoints);
    // Tests that install a package of this name change the outcome:
    // installedConnectionManagerGetsNothing and the monitor job test.
    config.putString("wifi.carrier_connection_manager_package_string", "com.example.carrierapp");
    // The shadow broadcasts CARRIER_CONFIG_CHANGED on this set, so settle waits for the work it
    // enqueues.
    shadowOf(app.getSystemService(CarrierConfigManager.class)).setConfigForSubId(1, config);
    settle();
  }

  /** Sends a broadcast as Android delivers it to the manifest's receivers, and lets the work run. */
  private void send(Intent intent) {
    app.sendBroadcast(intent);
    settle();
  }

  private void settle() {
    // ProvisioningWorker is what the config, settings-reset and data-subscription broadcasts lead
    // to.
    settle("ProvisioningWorker");
  }

  /** Lets due work start, then waits for its run on the app's worker thread. */
  private void settle(String work) {
    WorkManagerLookup manager = WorkManagerLookup.getInstance(app);
    // At most 500 rounds, so at most 500 simulated seconds and about 5 real seconds of sleeping
    // before failing.
    for (int i = 0; i < 500; i++) {
      // Advancing the clock by a second each round makes delayed work due, not only what is
      // already posted.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      List<WorkManagerLookup.Info> infos = manager.getWorkInfos(work);
      // Only the newest request of that name counts; an empty list means nothing was enqueued,
      // which also ends the wait.
      if (infos.isEmpty() || infos.get(infos.size() - 1).state != WorkManagerLookup.State.RUNNING) {
        return;
      }
      try {
        // Gives the worker thread time to finish before the looper is advanced again.
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError(work + " still running");
  }

  /**
   * Delivers to the manifest receivers that the intent resolves to; Robolectric's sendBroadcast
   * finds no receiver for an intent with data.
   */
  private void deliver(Intent intent) {
    // Calls onReceive directly on each matching manifest receiver.
    for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
      receiver.onReceive(app, intent);
    }
    // Runs what the receivers posted without advancing the clock, so enqueued work is seen but not
    // necessarily run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * True for a request in any state, including ENQUEUED and finished ones.
   */
  private boolean enqueued(String work) {
    return !WorkManagerLookup.getInstance(app).getWorkInfos(work).isEmpty();
  }

  /**
   * The first suggestion that is, or is not, Passpoint; null when there is none, which the
   * callers' assertions turn into failures.
   */
  private WifiNetworkSuggestion suggestion(boolean passpoint) {
    for (WifiNetworkSuggestion s : wifiManager.getNetworkSuggestions()) {
      if ((s.getPasspointConfig() != null) == passpoint) {
        return s;
      }
    }
    return null;
  }

  @Test
  public void carrierConfigGivesNetworkAndPasspointSuggestions() {
    // The SIM is loaded now, so this broadcast provisions both profiles.
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));

    List<WifiNetworkSuggestion> suggestions = wifiManager.getNetworkSuggestions();
    assertEquals(2, suggestions.size());
    WifiNetworkSuggestion network = suggestion(false);
    // WifiConfiguration stores the SSID with its quotes.
    assertEquals("\"CarrierWiFi\"", network.getWifiConfiguration().SSID);
    assertEquals(1839, network.getCarrierId());
    assertEquals(1, network.getSubscriptionId());
    assertEquals(WifiEnterpriseConfig.Eap.SIM, network.getEnterpriseConfig().getEapMethod());
    WifiNetworkSuggestion passpoint = suggestion(true);
    assertEquals("example.com", passpoint.getPasspointConfig().getHomeSp().getFqdn());
    assertEquals(23, passpoint.getPasspointConfig().getCredential().getSimCredential().getEapType());
    assertEquals(1839, passpoint.getCarrierId());
    assertEquals(Set.of("1"), prefs.getStringSet("SubIdList", null));
    // Source 1 when the profiles come from carrier config; the ACCM test expects 0 when they come
    // from a downloaded set.
    assertEquals(1, prefs.getInt("Source_1", -1));
    assertEquals(3, prefs.getInt("Version_1", -1));
  }

  @Test
  public void networkSettingsResetProvisions() {
    send(new Intent(WifiManager.ACTION_NETWORK_SETTINGS_RESET));

    assertEquals(2, wifiManager.getNetworkSuggestions().size());
  }

  @Test
  public void defaultDataSubscriptionChangeProvisions() {
    send(new Intent(TelephonyManager.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED).putExtra("subscription", 1));

    assertEquals(2, wifiManager.getNetworkSuggestions().size());
  }

  @Test
  public void secretCodesEnqueueTheAccmDownloadAndTheDump() {
    // Sent with deliver, since the intent carries a data URI.
    deliver(new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://22268378")));
    assertTrue(enqueued("AccmDownloadWorker"));
    deliver(new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://4973867")));
    assertTrue(enqueued("GwpDumpWorker"));
  }

  @Test
  public void testActionsEnqueueTheAccmDownloadAndTheDump() {
    // These actions carry no data, so send reaches the receivers.
    send(new Intent("com.google.android.apps.carrier.carrierwifi.action.ACCM_DOWNLOAD_LATEST"));
    assertTrue(enqueued("AccmDownloadWorker"));
    send(new Intent("com.google.android.apps.carrier.carrierwifi.action.GWP_DUMP"));
    assertTrue(enqueued("GwpDumpWorker"));
  }

  @Test
  public void malformedProfilesAreLeftOut() {
    // The SIM is already loaded, so setConfig's own broadcast provisions here. Each list holds a
    // truncated or escaped entry, the valid one, and a priority "high" variant, yet only one
    // suggestion of each kind is expected.
    setConfig(new String[] {"<WifiNetwork><SSID>Broken</SSID><Credential><SIM><EAPType>18", NETWORK,
            NETWORK.replace("priority=\"10\"", "priority=\"high\"")},
        new String[] {"<PasspointProfile><PPSMO>" + PPS_MO.replace("<", "&lt;") + "</PPSMO></PasspointProfile>", PASSPOINT,
            PASSPOINT.replace("<PasspointProfile>", "<PasspointProfile priority=\"high\">")});

    assertEquals(2, wifiManager.getNetworkSuggestions().size());
    assertEquals("\"CarrierWiFi\"", suggestion(false).getWifiConfiguration().SSID);
    assertNotNull(suggestion(true));
  }

  @Test
  public void installedConnectionManagerGetsNothing() {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.carrierapp";
    shadowOf(app.getPackageManager()).installPackage(info);

    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));

    // Nothing is suggested, and no source is stored for subscription 1.
    assertTrue(wifiManager.getNetworkSuggestions().isEmpty());
    assertFalse(prefs.contains("Source_1"));
  }

  @Test
  public void monitorJobAsksAgainUntilTheConnectionAppIsInstalledThenProvisions() {
    MonitorService service = Robolectric.buildService(MonitorService.class).create().get();
    JobParameters job = Shadow.newInstanceOf(JobParameters.class);
    // The job's handler field is read by reflection so the test can run that handler's own looper.
    Looper looper = ((Handler) ReflectionHelpers.getField(service, "handler")).getLooper();
    service.onStartJob(job);
    shadowOf(looper).idle();
    // Before the package exists, the job finishes and asks to be rescheduled.
    assertTrue(shadowOf(service).getIsJobFinished());
    assertTrue(shadowOf(service).getIsRescheduleNeeded());

    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.carrierapp";
    shadowOf(app.getPackageManager()).installPackage(info);
    service.onStartJob(job);
    shadowOf(looper).idle();
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
    // Still ENQUEUED because nothing has settled yet: the job queued provisioning without running
    // it.
    assertEquals(WorkManagerLookup.State.ENQUEUED,
        WorkManagerLookup.getInstance(app).getWorkInfos("ProvisioningWorker").get(0).state);
  }

  @Test
  public void removedSubscriptionIsDisabledThenDeprovisionedAfterRetention() {
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
    assertEquals(2, wifiManager.getNetworkSuggestions().size());
    // With no active subscriptions, subscription 1 counts as removed on the next broadcast.
    shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos();

    long before = System.currentTimeMillis();
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
    long disabled = prefs.getLong("DisableOffloadTime_1", -1);
    // The first broadcast after removal stamps the wall-clock time of disabling, keeps Source_1,
    // and leaves the suggestions in place.
    assertTrue(disabled >= before && disabled <= System.currentTimeMillis());
    assertEquals(1, prefs.getInt("Source_1", -1));
    assertEquals(2, wifiManager.getNetworkSuggestions().size());

    // The provisioner reads the wall clock: the offload was disabled longer ago than the retention.
    prefs.edit().putLong("DisableOffloadTime_1",
        disabled - ProfilesProvisioner.disabledRetention.plusSeconds(1).toMillis()).commit();
    // With the stamp now older than disabledRetention plus a second, this broadcast deprovisions.
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
    // Robolectric's WifiManager keeps what was added; the removal is read back through the prefs,
    // which are cleared only once the framework accepts it.
    assertFalse(prefs.contains("Source_1"));
    assertFalse(prefs.contains("DisableOffloadTime_1"));
    // SubIdList remains present but empty; it is not removed.
    assertTrue(prefs.getStringSet("SubIdList", null).isEmpty());
  }

  @Test
  public void secretCodeDownloadsTheSimCarriersLatestProfileConfigs() {
    MessageBuilder builder = ProfileConfigSet.DEFAULT_INSTANCE.createBuilder();
    // The set's fields are then written directly into builder.instance instead of through setters.
    builder.copyOnWrite();
    ProfileConfigSet set = (ProfileConfigSet) builder.instance;
    // Named for carrier 1839, version 4, matching the version string set on the next line.
    set.name = AccmUtil.getProfileConfigSetName(1839, 4);
    set.version = "4";
    MessageBuilder profileBuilder = ProfileConfig.DEFAULT_INSTANCE.createBuilder();
    profileBuilder.copyOnWrite();
    ((ProfileConfig) profileBuilder.instance).profile = NETWORK.replace("CarrierWiFi", "AccmWiFi");
    // The list is swapped for a mutable copy with room for one profile before the profile is
    // added.
    set.networkProfiles = set.networkProfiles.mutableCopyWithCapacity(1);
    set.networkProfiles.add(profileBuilder.build());
    AccmServer accm = new AccmServer();
    // AccmServer files the set under its own version, 4, so a request for carrier 1839's latest
    // set returns it.
    accm.put(1839, builder.build());
    // Serves on a fresh in-process address; the finally block shuts it down even when an assertion
    // fails.
    InProcessServer server = accm.addTo(new InProcessServer(InProcessServer.address())).start();
    try {
      ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
      NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
      shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      // Gives the active network the INTERNET capability.
      shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

      deliver(new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://22268378")));
      // Waits on the download work, not the default ProvisioningWorker.
      settle("AccmDownloadWorker");

      assertEquals(WorkManagerLookup.State.SUCCEEDED,
          WorkManagerLookup.getInstance(app).getWorkInfos("AccmDownloadWorker").get(0).state);
      // The downloaded set is stored as a file named after the carrier id.
      assertTrue(app.getFileStreamPath("accm_1839.pb").exists());
      // The download enqueues the provisioning, which now takes the ACCM set over carrier config.
      settle();
      assertTrue(wifiManager.getNetworkSuggestions().stream()
          .anyMatch(s -> "\"AccmWiFi\"".equals(s.getWifiConfiguration().SSID)));
      assertEquals(0, prefs.getInt("Source_1", -1));
      // Version 4 comes from the downloaded set, not the carrier config's 3.
      assertEquals(4, prefs.getInt("Version_1", -1));
    } finally {
      server.shutdown();
    }
  }
}
