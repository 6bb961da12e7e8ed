/*
 * Tests the Wi-Fi scorer's start path. setUp gives the app telephony, an installed Wi-Fi module
 * package and a set of permissions, so BOOT_COMPLETED starts WifiScorerService unless a test
 * removes a condition. One test builds the service from that boot intent and posts usability stats
 * through the WifiManager shadow. It checks the scores reported and the thread they were computed
 * on. Another checks that the component's model loader falls back to the bundled model when a
 * downloaded file can't be parsed.
 */
package com.google.android.apps.carrier.carrierwifi.wifiscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.WifiUsabilityStatsEntryBuilder;
import org.robolectric.util.ReflectionHelpers;
import unnamed.CarrierWifiComponent;
import unnamed.PhenotypeContext;
import unnamed.RandomForestModel;
import unnamed.RandomForestModelLoader;
import unnamed.GeneratedComponentManager;

/** From the app's start: the boot broadcast starts the scorer service only when its conditions hold. */
@RunWith(RobolectricTestRunner.class)
public class WifiScorerStartTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    PhenotypeContext.setContext(app);
    // Telephony is reported present so this condition holds in every test here.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    PackageInfo wifi = new PackageInfo();
    wifi.packageName = "com.google.android.wifi";
    wifi.setLongVersionCode(341500000);
    // Installed in the shadow package manager so lookups of the Wi-Fi package find it.
    shadowOf(app.getPackageManager()).installPackage(wifi);
    shadowOf(app).grantPermissions(
        "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE",
        "android.permission.MANAGE_WIFI_NETWORK_SELECTION",
        "android.permission.LOCATION_HARDWARE",
        "android.permission.INTERACT_ACROSS_USERS",
        "android.permission.CHANGE_COMPONENT_ENABLED_STATE");
  }

  /** BOOT_COMPLETED as Android delivers it; the intent that started the scorer service, or null. */
  private Intent bootScorerIntent() {
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    // Returns the first scorer start found among all started services.
    for (Intent intent : shadowOf(app).getAllStartedServices()) {
      if (WifiScorerService.class.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    return null;
  }

  private boolean bootStartsScorer() {
    return bootScorerIntent() != null;
  }

  /** Stats for one sample; counters other than the link's follow the timestamp. */
  private static WifiUsabilityStatsEntryBuilder sample(
      long t, int rssi, int mbps, long tx, long retries, long rx) {
    // The radio counters follow t (t/10, t/5, t/4, t/100) so they grow in step; for t=100000 that
    // gives tx time 10000, rx time 20000, CCA busy 25000 and 1000 beacons.
    return WifiUsabilityStatsEntryBuilder.newBuilder()
        .setTimeStampMillis(t).setRssi(rssi).setLinkSpeedMbps(mbps).setRxLinkSpeedMbps(mbps)
        .setTotalTxSuccess(tx).setTotalTxRetries(retries).setTotalRxSuccess(rx)
        .setTotalRadioOnTimeMillis(t).setTotalRadioOnFreqTimeMillis(t)
        .setTotalRadioTxTimeMillis(t / 10).setTotalRadioRxTimeMillis(t / 5)
        .setTotalCcaBusyFreqTimeMillis(t / 4).setTotalBeaconRx(t / 100);
  }

  /**
   * The real service from the boot intent registers with WifiManager; stats posted there are
   * scored on the scorer's own thread.
   */
  @Test
  public void bootStartedServiceScoresUsabilityStatsThroughWifiManager() {
    WifiScorerService service =
        Robolectric.buildService(WifiScorerService.class, bootScorerIntent()).create().get();
    ShadowWifiManager wifi = shadowOf(app.getSystemService(WifiManager.class));
    // Creating the service is expected to register its scorer with WifiManager.
    assertTrue(wifi.isWifiConnectedNetworkScorerEnabled());
    // The shadow holds the registered scorer in a private field, read reflectively so the test can
    // call it as the framework would.
    WifiManager.WifiConnectedNetworkScorer scorer = ReflectionHelpers.getField(wifi, "networkScorer");
    List<Integer> observed = new ArrayList<>();
    List<String> threads = new ArrayList<>();
    scorer.onSetScoreUpdateObserver(new WifiManager.ScoreUpdateObserver() {
      @Override public void notifyScoreUpdate(int sessionId, int score) {
        observed.add(score);
        threads.add(Thread.currentThread().getName());
      }
      @Override public void triggerUpdateOfWifiUsabilityStats(int sessionId) {}
    });
    // A session is started before stats arrive, as the framework does on connecting.
    scorer.onStart(7);
    // Samples three seconds apart: the first two keep a strong link at -50 and 300; the third
    // falls to -80 and 24 while retries grow by 100 against 500 more successes.
    wifi.postUsabilityStats(1, true, sample(100000, -50, 300, 1000, 10, 2000));
    wifi.postUsabilityStats(2, true, sample(103000, -50, 300, 2000, 20, 4000));
    wifi.postUsabilityStats(3, true, sample(106000, -80, 24, 2500, 120, 4500));
    // Scoring runs on the service's handler thread, so that looper is idled before scores are
    // read.
    shadowOf(service.handler.getLooper()).idle();
    List<Integer> scores = new ArrayList<>();
    for (ShadowWifiManager.WifiUsabilityScore score : wifi.getUsabilityScores()) {
      scores.add(score.score);
    }
    // Scores reported to WifiManager; the degraded third sample falls to 19.
    assertEquals(List.of(90, 90, 19), scores);
    // The registered scorer's observer gets the same scores, capped at 60.
    assertEquals(List.of(60, 60, 19), observed);
    // Each callback ran on the service's own thread, named WifiScorerService, not on the test
    // thread.
    assertEquals(List.of("WifiScorerService", "WifiScorerService", "WifiScorerService"), threads);
  }

  /** The component's loader reads R.raw.wifi_usability_model; an unparsable download is skipped. */
  @Test
  public void damagedDownloadedModelFallsBackToPrebuiltModel() throws Exception {
    CarrierWifiComponent component = (CarrierWifiComponent) ((GeneratedComponentManager) app).generatedComponent();
    RandomForestModelLoader loader = (RandomForestModelLoader) component.randomForestModelLoader;
    // No downloaded file exists yet, so this is expected to be the bundled model.
    RandomForestModel prebuilt = loader.get();
    assertNotNull(prebuilt);
    assertFalse(prebuilt.trees.isEmpty());
    // Where the loader looks for a downloaded model under the app's files directory.
    File downloaded = new File(app.getFilesDir(), "downloaded_wifiscorer_model_file/downloaded_rf_model_file.pb");
    downloaded.getParentFile().mkdirs();
    // Two bytes that do not form a valid model, so parsing is expected to fail.
    Files.write(downloaded.toPath(), new byte[] {0x0a, (byte) 0xff});
    RandomForestModel loaded = loader.get();
    // Equal version and tree count show the bundled model came back instead of an error.
    assertEquals(prebuilt.version, loaded.version);
    assertEquals(prebuilt.trees.size(), loaded.trees.size());
  }

  @Test
  public void bootStartsScorerWhenItsConditionsHold() {
    assertTrue(bootStartsScorer());
  }

  @Test
  public void bootWithoutLocationHardwareDoesNotStartScorer() {
    // Only this permission is withdrawn, so the result isolates the boot check's need for it.
    shadowOf(app).denyPermissions("android.permission.LOCATION_HARDWARE");
    assertFalse(bootStartsScorer());
  }
}
