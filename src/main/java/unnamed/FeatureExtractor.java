package unnamed;

import java.util.Deque;
import java.util.List;

final class FeatureExtractor {
  // Precomputed mean & standard-deviation vectors of length 45 (for z-score normalization).
  public static final double[] meanFeatures = new double[45]; // Class member variable for mean features
  private static final double[] stdFeatures = new double[45]; // Class member variable for standard deviation features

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
   * features of each sample in the deque.
   * Layout: [latest(15), average(15), std-dev(15)]
   */
  public static double[] extract(Deque timeseries) {
    final int SS = timeseries.size();
    final int VARS = 15;
    double[][] data = new double[SS][VARS];

    // 1. Fill the raw matrix from the deque.
    int ss = 0;
    for (aub curr : (Deque<aub>) timeseries) {
      double[] features = new double[VARS];
      if (!ScorerSettings.useExtendedFeatures()) {
        features = new double[]
            {curr.firstFeature, curr.secondFeature, curr.thirdFeature, curr.fourthFeature, curr.fifthFeature,
                curr.sixthFeature, curr.seventhFeature, curr.eighthFeature, curr.ninthFeature, curr.tenthFeature,
                curr.eleventhFeature, curr.twelfthFeature, curr.thirteenthFeature, curr.fourteenthFeature, curr.fifteenthFeature};
      } else {
        features[0] = curr.leadingExtraFeature;
        features[1] = curr.firstFeature;
        features[2] = curr.secondFeature;
        features[3] = curr.thirdFeature;
        features[4] = curr.middleExtraFeature;
        features[5] = curr.secondMiddleExtraFeature;
        features[6] = curr.fourthFeature;
        features[7] = curr.fifthFeature;
        features[8] = curr.sixthFeature;
        features[9] = curr.seventhFeature;
        features[10] = curr.eighthFeature;
        features[11] = curr.ninthFeature;
        features[12] = curr.tenthFeature;
        features[13] = curr.eleventhFeature;
        features[14] = curr.twelfthFeature;
        features[15] = curr.thirteenthFeature;
        features[16] = curr.fourteenthFeature;
        features[17] = curr.fifteenthFeature;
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
