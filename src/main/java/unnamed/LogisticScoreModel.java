/*
 * Scores a window of samples with a fixed logistic regression. score() picks one of two weight
 * sets and biases by the extended-features flag, takes the normalized vector from
 * FeatureExtractor.extract, and passes the weighted sum through a sigmoid scaled to 0-100.
 */
package unnamed;

import java.util.Deque;

/**
 * Minimal logistic regression classifier for WiFi usability scoring.
 */

public final class LogisticScoreModel implements Scorer {
  /**
   * 45 weights for the 15-variable layout; weight i multiplies feature i of FeatureExtractor's
   * [latest, average, std-dev] vector.
   */
  private static final double[] weights = {
      -2.9112,
      4.3478,
      0.7736,
      -0.0462,
      -0.4683,
      -0.1052,
      -0.0331,
      -0.0244,
      -0.0469,
      0.2017,
      0.075,
      0.0184,
      -0.084,
      -0.5373,
      0.5373,
      -1.7957,
      0.5056,
      -0.3651,
      -0.033,
      0.1967,
      -0.0348,
      -0.0562,
      -0.0616,
      0.0602,
      -0.3227,
      -0.2838,
      0.1739,
      -0.039,
      -0.0694,
      0.0694,
      0.4123,
      -0.2062,
      0.082,
      -0.0389,
      0.0514,
      0.0434,
      0.1311,
      0.0466,
      -0.0662,
      0.2929,
      0.1237,
      -0.0806,
      0.0488,
      -0.0889,
      -0.0889};

  /**
   * 54 weights for the 18-variable extended layout, in the same [latest, average, std-dev] order.
   */
  private static final double[] altWeights = {
      -6.8519,
      0.7118,
      3.3677,
      0.5375,
      12.7554,
      0.1849,
      -0.4996,
      -0.2183,
      -0.0265,
      -0.0554,
      -0.0854,
      0.0227,
      0.3679,
      -0.1977,
      -0.0538,
      -0.2042,
      -0.3512,
      0.3512,
      -2.3955,
      -0.6726,
      -2.3054,
      -0.7833,
      -0.8858,
      0.2388,
      0.2124,
      0.1279,
      -0.0673,
      -0.146,
      -0.0748,
      -0.0211,
      -0.1892,
      -0.0838,
      0.1702,
      -0.0391,
      -0.0244,
      0.0244,
      1.2385,
      0.0426,
      0.3107,
      0.081,
      -0.9389,
      0.5517,
      -0.0256,
      0.1512,
      0.0827,
      0.1951,
      0.0837,
      0.0143,
      -0.0224,
      -0.0052,
      -0.0116,
      0.1079,
      0.0329,
      0.0329};

  /** Returns the usability score (0-100) for the given sample window. */
  @Override
  public final double score(Deque window) {
    // The weight length matches features.length only because this method and extract read the same
    // flag; a flag change between the two reads would break the indexing.
    double[] w = weights; // selecting model to use
    double bias = 5.8769;
    if (ScorerFlags.useExtendedFeatures()) {
      w = altWeights;
      bias = 7.4458;
    }
    double[] features = FeatureExtractor.extract(window);
    // bias accumulates the logit: the intercept plus the dot product of features and weights.
    for (int i = 0; i < features.length; i++) {
      bias += features[i] * w[i];
    }

    // Apply sigmoid activation
    return 100.0 / (1.0 + Math.exp(-bias));
  }
}
