package unnamed;

import java.util.Deque;
import java.util.List;

final class FeatureExtractor {
  // Precomputed mean & standard-deviation vectors of length 45, or 54 with the extended features
  // (for z-score normalization).
  public static final double[] meanFeatures = new double[54]; // Class member variable for mean features
  private static final double[] stdFeatures = new double[54]; // Class member variable for standard deviation features

  public static void setMeanFeatures(List list) {
    for (int i = 0; i < list.size(); i++) {
      meanFeatures[i] = (Double) list.get(i);
    }
  }

  public static void setStdFeatures(List list) {
    for (int i = 0; i < list.size(); i++) {
      stdFeatures[i] = (Double) list.get(i);
    }
  }

  /**
   * Build a normalized 45-dimensional feature vector from the 15 raw
   * features of each sample in the deque (54 from 18 with the extended features).
   * Layout: [latest(15), average(15), std-dev(15)]
   */
  public static double[] extract(Deque timeseries) {
    final int SS = timeseries.size();
    final int VARS = ScorerFlags.useExtendedFeatures() ? 18 : 15;
    double[][] data = new double[SS][VARS];

    // 1. Fill the raw matrix from the deque.
    int ss = 0;
    for (StatsEntryFeatures curr : (Deque<StatsEntryFeatures>) timeseries) {
      double[] features = new double[VARS];
      if (!ScorerFlags.useExtendedFeatures()) {
        features = new double[]
            {curr.txThroughput, curr.linkSpeedMbps, curr.rssi, curr.utilization, curr.radioOnFreqTimeDelta,
                curr.radioOnTimePerPacket, curr.rxTimePerPacket, curr.txTimePerAttempt, curr.roamScanTimeDelta, curr.rxSuccessDelta,
                curr.scanTimeDelta, curr.txAttempts, curr.txBadDelta, curr.txRetryRatio, curr.txSuccessRatio};
      } else {
        features[0] = curr.rxThroughput;
        features[1] = curr.txThroughput;
        features[2] = curr.linkSpeedMbps;
        features[3] = curr.rssi;
        features[4] = curr.rxLinkSpeedMbps;
        features[5] = curr.beaconRxDelta;
        features[6] = curr.utilization;
        features[7] = curr.radioOnFreqTimeDelta;
        features[8] = curr.radioOnTimePerPacket;
        features[9] = curr.rxTimePerPacket;
        features[10] = curr.txTimePerAttempt;
        features[11] = curr.roamScanTimeDelta;
        features[12] = curr.rxSuccessDelta;
        features[13] = curr.scanTimeDelta;
        features[14] = curr.txAttempts;
        features[15] = curr.txBadDelta;
        features[16] = curr.txRetryRatio;
        features[17] = curr.txSuccessRatio;
      }
      data[ss] = features;
      ss++;
    }

    double[] an = meanFeatures;
    double[] avg = new double[VARS];
    double[] sd = stdFeatures;
    double[] sd_prod = new double[VARS];

    // 2. Compute mean ignoring NaN values.
    for (int var = 0; var < VARS; var++) {
      int count = 0;
      for (double[] mw : data) {
        if (!Double.isNaN(mw[var])) {
          avg[var] += mw[var];
          count += 1;
        }
      }

      if (count > 0) {
        avg[var] /= count;
      } else {
        avg[var] = an[var]; // fall back to the stored mean
      }
    }

    // 3. Impute NaN by the (just-computed) mean.
    for (int var = 0; var < VARS; var++) {
      for (double[] mw : data) {
        if (Double.isNaN(mw[var])) {
          mw[var] = avg[var];
        }
      }
    }

    // 4. Standard deviation across samples.
    for (int var = 0; var < VARS; var++) {
      for (double[] mw : data) {
        double d = mw[var] - avg[var];
        sd_prod[var] += d * d;
      }
      sd_prod[var] = Math.sqrt(sd_prod[var] / data.length);
    }

    // 5. Concatenate [latest, average, std] => 45 features.
    double[] feat = new double[VARS * 3];
    for (int var = 0; var < VARS; var++) {
      feat[var] = data[SS - 1][var]; // latest value
      feat[var + VARS] = avg[var]; // average
      feat[var + 2 * VARS] = sd_prod[var]; // standard deviation
    }
    for (int var = 0; var < feat.length; var++) {
      feat[var] = (feat[var] - an[var]) / sd[var];
    }
    return feat;
  }
}
