package unnamed;

import android.net.wifi.WifiUsabilityStatsEntry;

/**
 * One usability stats sample in the scorer's history, with the features that WifiUsabilityScorer
 * derives from it and the sample before it: counter deltas over the interval, ratios, link speeds
 * and throughputs. A feature that can't be derived is NaN.
 */
public final class StatsEntryFeatures {
  public final WifiUsabilityStatsEntry statsEntry;
  public double radioOnTimeDelta;
  public double txSuccessDelta;
  public double rxSuccessDelta;
  public double txRetriesDelta;
  public double radioRxTimeDelta;
  public double radioTxTimeDelta;
  public double scanTimeDelta;
  public double roamScanTimeDelta;
  public double radioOnFreqTimeDelta;
  public double ccaBusyFreqTimeDelta;
  public double txBadDelta;
  public double beaconRxDelta;
  public double txAttempts;
  public double txSuccessRatio;
  public double txRetryRatio;
  public double txTimePerAttempt;
  public double rxTimePerPacket;
  public double radioOnTimePerPacket;
  public double linkSpeedMbps;
  public double rxLinkSpeedMbps;
  public double rssi;
  public double utilization;
  public double txThroughput;
  public double rxThroughput;

  public StatsEntryFeatures(WifiUsabilityStatsEntry statsEntry) {
    this.statsEntry = statsEntry;
  }
}
