// Pending, not compiled: move it to src/test/java/unnamed once these compile: AccmDataManager and
// AccmReportManager (accm, net), CompatUtils (ui), SelectorFunction, WorkManagerScheduler's other
// workers (AccmDownload, AccmReport, GwpDump, Restart), and the receivers' injection (Components,
// `registered`: di). It passed locally with small local stand-ins for those. With the program's
// start in place, App gives way to the manifest's application and its component's provisioner.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.work.WorkerParameters;

import com.google.android.apps.carrier.carrierwifi.workers.DeprovisionWorker;
import com.google.android.apps.carrier.carrierwifi.workers.ProvisioningWorker;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Carrier config and SIM in, network suggestions out: the provisioning and deprovisioning workers
 * run by the work manager with the provisioner built as ProvisionerFactory builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProvisioningTest.App.class)
public class ProvisioningTest {
  static final String NETWORK =
      "<WifiNetwork autojoin=\"true\" metered=\"false\" priority=\"10\"><SSID>CarrierWiFi</SSID>"
          + "<Credential><SIM><EAPType>18</EAPType></SIM></Credential></WifiNetwork>";
  static final String PPS_MO =
      "<MgmtTree xmlns=\"syncml:dmddf1.2\"><VerDTD>1.2</VerDTD><Node><NodeName>PerProviderSubscription</NodeName>"
          + "<RTProperties><Type><DDFName>urn:wfa:mo:hotspot2dot0-perprovidersubscription:1.0</DDFName></Type></RTProperties>"
          + "<Node><NodeName>i001</NodeName><Node><NodeName>HomeSP</NodeName>"
          + "<Node><NodeName>FriendlyName</NodeName><Value>Example</Value></Node>"
          + "<Node><NodeName>FQDN</NodeName><Value>example.com</Value></Node></Node>"
          + "<Node><NodeName>Credential</NodeName><Node><NodeName>Realm</NodeName><Value>example.com</Value></Node>"
          + "<Node><NodeName>SIM</NodeName><Node><NodeName>IMSI</NodeName><Value>310260*</Value></Node>"
          + "<Node><NodeName>EAPType</NodeName><Value>23</Value></Node></Node></Node></Node></Node></MgmtTree>";
  static final String PASSPOINT = "<PasspointProfile><PPSMO><![CDATA[" + PPS_MO + "]]></PPSMO></PasspointProfile>";

  /** The clock the provisioner is given; tests move it. */
  static final class Clock extends TimeSource {
    Instant now = Instant.parse("2024-05-01T00:00:00Z");

    @Override
    public Instant now() {
      return now;
    }
  }

  static final Clock clock = new Clock();

  /** The application as the work manager sees it: the worker factory map of the component. */
  public static final class App extends Application implements GwpConfiguration.Provider {
    @Override
    public void onCreate() {
      super.onCreate();
      // As GwpWorkManagerApplication.onCreate does.
      FlagConfigHolder.initialize(this);
    }

    @Override
    public GwpConfiguration buildConfiguration() {
      Map<String, vp> factories = new HashMap<>();
      factories.put(ProvisioningWorker.class.getName(),
          (context, params) -> new ProvisioningWorker(context, params, new AccmDataManager(this, null), null, provisioner(this)));
      factories.put(DeprovisionWorker.class.getName(),
          (context, params) -> new DeprovisionWorker(context, params, provisioner(this)));
      GwpConfigurationBuilder builder = new GwpConfigurationBuilder();
      builder.config = new vo(factories);
      return new GwpConfiguration(builder);
    }
  }

  /** Built as ProvisionerFactory builds it. */
  static ProfilesProvisioner provisioner(Context context) {
    ProvisionerStore store = new ProvisionerStore(context);
    AccmDataManager accm = new AccmDataManager(context, null);
    return new ProfilesProvisioner(context, store,
        new ProfilesLoader(accm, new CarrierConfigHelper(context), new LocalConfigDataLoader(context)),
        new ProfilesProvisionerHelper(context, new CarrierConfigHelper(context), new PackageManagerHelper(context), store, clock, new BackgroundScheduler()),
        clock, new AccmReportManager(context, null, null), null, accm);
  }

  private Application app;
  private WifiManager wifiManager;
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    clock.now = Instant.parse("2024-05-01T00:00:00Z");
    app = RuntimeEnvironment.getApplication();
    wifiManager = app.getSystemService(WifiManager.class);
    prefs = app.getSharedPreferences("provisioner", Context.MODE_PRIVATE);
    insertSim();
    // Setting the config sends CARRIER_CONFIG_CHANGED as the framework does; the SIM is not loaded
    // yet, so that provisions nothing, and each test sends its own broadcast.
    setConfig(new String[] {NETWORK}, new String[] {PASSPOINT});
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(0, TelephonyManager.SIM_STATE_LOADED);
  }

  private void insertSim() {
    SubscriptionManager sm = app.getSystemService(SubscriptionManager.class);
    shadowOf(sm).setActiveSubscriptionInfos(
        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
            .setId(1).setSimSlotIndex(0).setCarrierId(1839).buildSubscriptionInfo());
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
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
    config.putBoolean(CarrierConfigManager.KEY_CARRIER_CONFIG_APPLIED_BOOL, true);
    config.putInt("wifi.carrier_profiles_version_int", 3);
    config.putStringArray("wifi.network_profiles_string_array", networks);
    config.putStringArray("wifi.passpoint_profiles_string_array", passpoints);
    config.putString("wifi.carrier_connection_manager_package_string", "com.example.carrierapp");
    shadowOf(app.getSystemService(CarrierConfigManager.class)).setConfigForSubId(1, config);
  }

  /** Sends a broadcast as Android delivers it to the manifest's receivers, and lets the work run. */
  private void send(Intent intent) {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Delivers to the manifest receivers that the intent resolves to; Robolectric's sendBroadcast
   * finds no receiver for an intent with data.
   */
  private void deliver(Intent intent) {
    for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
      receiver.onReceive(app, intent);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private boolean enqueued(String work) {
    return !WorkManagerLookup.getInstance(app).getWorkInfos(work).isEmpty();
  }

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
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));

    List<WifiNetworkSuggestion> suggestions = wifiManager.getNetworkSuggestions();
    assertEquals(2, suggestions.size());
    WifiNetworkSuggestion network = suggestion(false);
    assertEquals("\"CarrierWiFi\"", network.getWifiConfiguration().SSID);
    assertEquals(1839, network.getCarrierId());
    assertEquals(1, network.getSubscriptionId());
    assertEquals(WifiEnterpriseConfig.Eap.SIM, network.getEnterpriseConfig().getEapMethod());
    WifiNetworkSuggestion passpoint = suggestion(true);
    assertEquals("example.com", passpoint.getPasspointConfig().getHomeSp().getFqdn());
    assertEquals(23, passpoint.getPasspointConfig().getCredential().getSimCredential().getEapType());
    assertEquals(1839, passpoint.getCarrierId());
    assertEquals(Set.of("1"), prefs.getStringSet("SubIdList", null));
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
    deliver(new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://22268378")));
    assertTrue(enqueued("AccmDownloadWorker"));
    deliver(new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://4973867")));
    assertTrue(enqueued("GwpDumpWorker"));
  }

  @Test
  public void testActionsEnqueueTheAccmDownloadAndTheDump() {
    send(new Intent("com.google.android.apps.carrier.carrierwifi.action.ACCM_DOWNLOAD_LATEST"));
    assertTrue(enqueued("AccmDownloadWorker"));
    send(new Intent("com.google.android.apps.carrier.carrierwifi.action.GWP_DUMP"));
    assertTrue(enqueued("GwpDumpWorker"));
  }

  @Test
  public void malformedProfilesAreLeftOut() {
    setConfig(new String[] {"<WifiNetwork><SSID>Broken</SSID><Credential><SIM><EAPType>18", NETWORK},
        new String[] {"<PasspointProfile><PPSMO>" + PPS_MO.replace("<", "&lt;") + "</PPSMO></PasspointProfile>", PASSPOINT});
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, wifiManager.getNetworkSuggestions().size());
    assertEquals("\"CarrierWiFi\"", suggestion(false).getWifiConfiguration().SSID);
    assertNotNull(suggestion(true));
  }

  @Test
  public void passpointPasswordNeedingAnAbsentIccidIsLeftOut() {
    String userMo = PPS_MO.replace(
        "<Node><NodeName>SIM</NodeName><Node><NodeName>IMSI</NodeName><Value>310260*</Value></Node>"
            + "<Node><NodeName>EAPType</NodeName><Value>23</Value></Node></Node>",
        "<Node><NodeName>UsernamePassword</NodeName><Node><NodeName>Username</NodeName><Value>user</Value></Node>"
            + "<Node><NodeName>Password</NodeName><Value>cGFzcw==</Value></Node>"
            + "<Node><NodeName>EAPMethod</NodeName><Node><NodeName>EAPType</NodeName><Value>21</Value></Node>"
            + "<Node><NodeName>InnerMethod</NodeName><Value>MS-CHAP-V2</Value></Node></Node></Node>");
    // Password type 1 hashes the ICCID with the IMSI; the SIM gives an IMSI but no ICCID.
    setConfig(new String[] {NETWORK}, new String[] {PASSPOINT,
        "<PasspointProfile><GeneratePassword><UseIMSI>true</UseIMSI><HashAlgorithm>1</HashAlgorithm>"
            + "</GeneratePassword><PPSMO><![CDATA[" + userMo + "]]></PPSMO></PasspointProfile>"});
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, wifiManager.getNetworkSuggestions().size());
    assertEquals(23, suggestion(true).getPasspointConfig().getCredential().getSimCredential().getEapType());
  }

  @Test
  public void installedConnectionManagerGetsNothing() {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.carrierapp";
    shadowOf(app.getPackageManager()).installPackage(info);

    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));

    assertTrue(wifiManager.getNetworkSuggestions().isEmpty());
    assertFalse(prefs.contains("Source_1"));
  }

  @Test
  public void removedSubscriptionIsDisabledThenDeprovisionedAfterRetention() {
    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
    shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos();

    send(new Intent(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
    assertEquals(clock.now.toEpochMilli(), prefs.getLong("DisableOffloadTime_1", -1));
    assertEquals(1, prefs.getInt("Source_1", -1));

    // Boot schedules the periodic deprovisioning, first due after the retention period.
    shadowOf(app.getSystemService(BatteryManager.class)).setIsCharging(true);
    send(new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(1, prefs.getInt("Source_1", -1));

    clock.now = clock.now.plus(ProfilesProvisioner.disabledRetention).plusSeconds(1);
    shadowOf(Looper.getMainLooper()).idleFor(ProfilesProvisioner.disabledRetention);
    assertFalse(prefs.contains("Source_1"));
    assertFalse(prefs.contains("DisableOffloadTime_1"));
    assertTrue(prefs.getStringSet("SubIdList", null).isEmpty());
  }
}
