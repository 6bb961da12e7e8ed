/*
 * Scores synthetic Wi-Fi usability samples with WifiUsabilityScorer under Robolectric. setUp
 * installs the model resource's two lists as FeatureExtractor's static means and deviations. Each
 * test scores a baseline sample and ignores its result, then scores the later samples it checks.
 * The extended-feature test also sets a flag and its own scaling lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.wifi.WifiUsabilityStatsEntry;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.WifiUsabilityStatsEntryBuilder;

/** Scores usability stats samples with the default model, scaled by the shipped model's statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiUsabilityScorerTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    PhenotypeContext.setContext(app);
    // The means and deviations come from the model resource, as RandomForestModelLoader applies them.
    byte[] bytes;
    // Reloaded before every test because FeatureExtractor holds the means and deviations
    // statically, and the extended test overwrites them.
    try (InputStream in = app.getResources().openRawResource(R.raw.wifi_usability_model)) {
      bytes = in.readAllBytes();
    }
    RandomForestModel model =
        LiteMessage.parseFrom(RandomForestModel.DEFAULT_INSTANCE, bytes, 0, bytes.length, null);
    FeatureExtractor.setMeanFeatures(model.unknownFields);
    FeatureExtractor.setStdFeatures(model.extensions);
  }

  @After
  public void tearDown() {
    // Putting null clears the flag, so later tests score with it unset.
    FlagStore.get(PhenotypeContext.forContext(app))
        .put(app.getPackageName(), ScorerFlags.USE_EXTENDED_FEATURES, null);
  }

  /**
   * Every counter scales with time: at 100_000 ms there are 10_000 ms transmitting, 20_000
   * receiving, 25_000 CCA busy and 1_000 beacons. So busy over on-frequency time is 0.25 in each
   * sample and over each interval, as 750 of 3_000 ms.
   */
  private static WifiUsabilityStatsEntry sample(
      long time, int rssi, int linkSpeed, long txSuccess, long txRetries, long rxSuccess) {
    return WifiUsabilityStatsEntryBuilder.newBuilder()
        .setTimeStampMillis(time)
        .setRssi(rssi)
        .setLinkSpeedMbps(linkSpeed)
        .setRxLinkSpeedMbps(linkSpeed)
        .setTotalTxSuccess(txSuccess)
        .setTotalTxRetries(txRetries)
        .setTotalRxSuccess(rxSuccess)
        .setTotalRadioOnTimeMillis(time)
        .setTotalRadioTxTimeMillis(time / 10)
        .setTotalRadioRxTimeMillis(time / 5)
        .setTotalRadioOnFreqTimeMillis(time)
        .setTotalCcaBusyFreqTimeMillis(time / 4)
        .setTotalBeaconRx(time / 100)
        .build();
  }

  @Test
  public void goodLinkScoresAboveBadLink() {
    WifiUsabilityScorer scorer = new WifiUsabilityScorer();
    Scorer model = new LogisticScoreModel();
    scorer.computeScore(true, sample(100_000, -50, 300, 1000, 10, 2000), model, false, false);
    double good =
        scorer.computeScore(true, sample(103_000, -50, 300, 2000, 20, 4000), model, false, false);
    // The bad sample pairs -82 dBm and 6 Mbps with 400 total retries against 2_050 successes. The
    // good one has -50 dBm, 300 Mbps and 20 retries against 2_000.
    double bad =
        scorer.computeScore(true, sample(106_000, -82, 6, 2050, 400, 4050), model, false, false);
    assertTrue(good >= 50);
    assertTrue(bad < 50);
  }

  @Test
  public void extendedFeaturesScoreAllEighteenPerSample() {
    FlagStore.get(PhenotypeContext.forContext(app))
        .put(app.getPackageName(), ScorerFlags.USE_EXTENDED_FEATURES, true);
    // 54 slots is eighteen features times three. Means are zero apart from the two set next, and
    // every deviation is 1000, so the score only has to land in (0, 100].
    List<Double> means = new ArrayList<>(Collections.nCopies(54, 0.0));
    means.set(3, -60.0);
    means.set(6, 0.25);
    List<Double> deviations = new ArrayList<>(Collections.nCopies(54, 1000.0));
    FeatureExtractor.setMeanFeatures(means);
    FeatureExtractor.setStdFeatures(deviations);
    WifiUsabilityScorer scorer = new WifiUsabilityScorer();
    Scorer model = new LogisticScoreModel();
    scorer.computeScore(true, sample(100_000, -50, 300, 1000, 10, 2000), model, false, false);
    double score =
        scorer.computeScore(true, sample(103_000, -50, 300, 2000, 20, 4000), model, false, false);
    assertEquals(54, FeatureExtractor.extract(scorer.history).length);
    // The extended layout keeps the utilization mean at 6; 3 there is the RSSI mean.
    assertEquals(0.25, ((StatsEntryFeatures) scorer.history.peekLast()).utilization, 0);
    assertTrue(score > 0 && score <= 100);
  }
}
