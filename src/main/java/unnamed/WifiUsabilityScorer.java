/*
 * Turns a stream of WifiUsabilityStatsEntry samples into a 0-100 usability score plus link-state
 * flags. computeScore derives per-interval features against the previous sample, keeps up to five
 * in history, asks the given Scorer for a raw score, and rescales it so scoreThreshold maps to 50.
 * The scaled and raw scores carry over between calls and drive the crossing detection behind
 * justDropped, isAllowed and isDegraded. reset() restores that carried state but leaves history
 * alone.
 */
package unnamed;

import android.net.wifi.WifiUsabilityStatsEntry;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;

public final class WifiUsabilityScorer {
    /**
     * Feature window, oldest first; capped at five, cleared on a gap or an unsmoothed call.
     */
    public final Deque history = new ArrayDeque();
    /**
     * Starts at 100, so the first call is treated as coming from above 50.
     */
    private double lastScore = 100.0d;
    private double lastRawScore = 100.0d;
    /**
     * True only on the call where the raw score first falls below dropThreshold.
     */
    public boolean justDropped = false;
    public boolean isAllowed = true;
    /**
     * elapsedRealtime of the last recorded crossing of 50, or -1 when none has occurred since
     * reset.
     */
    private double lastPoorTime = -1.0d;
    public boolean isDegraded = false;
    /**
     * Set only on a downward crossing; true when the previous score was in [50, 60).
     */
    private boolean wasPoorLink = false;
    public long lastUpdateTime = -1;
    public int sampleCount = 0;

    public WifiUsabilityScorer() {
    }

    /**
     * Verbose calls return right after scaling and restore history, leaving lastScore,
     * lastRawScore and the flags untouched; smooth false still clears history and calls reset().
     */
    public final double computeScore(boolean smooth, WifiUsabilityStatsEntry statsEntry, Scorer scorer, boolean wfcMode, boolean verbose) {
        boolean shouldClear;
        StatsEntryFeatures statsEntryFeatures = new StatsEntryFeatures(statsEntry);
        // A gap of more than 6000 ms marks the window stale; for example, timestamps 10000 then
        // 16500 differ by 6500. shouldClear also disables the forced-low override.
        if (!this.history.isEmpty() && statsEntry.getTimeStampMillis() - ((StatsEntryFeatures) this.history.peekLast()).statsEntry.getTimeStampMillis() > 6000) {
            shouldClear = true;
        } else shouldClear = false;
        if (!smooth || shouldClear) {
            this.history.clear();
        }

        double computedScore;
        if (!this.history.isEmpty()) {
            StatsEntryFeatures previousStatsEntry = (StatsEntryFeatures) this.history.peekLast();
            WifiUsabilityStatsEntry lastEntry = previousStatsEntry.statsEntry;
            WifiUsabilityStatsEntry newEntry = statsEntryFeatures.statsEntry;

            statsEntryFeatures.radioOnTimeDelta = (double) (newEntry.getTotalRadioOnTimeMillis() - lastEntry.getTotalRadioOnTimeMillis());
            statsEntryFeatures.txSuccessDelta = (double) (newEntry.getTotalTxSuccess() - lastEntry.getTotalTxSuccess());
            statsEntryFeatures.rxSuccessDelta = (double) (newEntry.getTotalRxSuccess() - lastEntry.getTotalRxSuccess());
            statsEntryFeatures.txRetriesDelta = (double) (newEntry.getTotalTxRetries() - lastEntry.getTotalTxRetries());
            statsEntryFeatures.radioRxTimeDelta = (double) (newEntry.getTotalRadioRxTimeMillis() - lastEntry.getTotalRadioRxTimeMillis());
            statsEntryFeatures.radioTxTimeDelta = (double) (newEntry.getTotalRadioTxTimeMillis() - lastEntry.getTotalRadioTxTimeMillis());
            statsEntryFeatures.scanTimeDelta = (double) (newEntry.getTotalScanTimeMillis() - lastEntry.getTotalScanTimeMillis());
            statsEntryFeatures.roamScanTimeDelta = (double) (newEntry.getTotalRoamScanTimeMillis() - lastEntry.getTotalRoamScanTimeMillis());
            statsEntryFeatures.radioOnFreqTimeDelta = (double) (newEntry.getTotalRadioOnFreqTimeMillis() - lastEntry.getTotalRadioOnFreqTimeMillis());
            statsEntryFeatures.ccaBusyFreqTimeDelta = (double) (newEntry.getTotalCcaBusyFreqTimeMillis() - lastEntry.getTotalCcaBusyFreqTimeMillis());
            statsEntryFeatures.txBadDelta = (double) (newEntry.getTotalTxBad() - lastEntry.getTotalTxBad());
            statsEntryFeatures.beaconRxDelta = (double) (newEntry.getTotalBeaconRx() - lastEntry.getTotalBeaconRx());

            // deltas at or above the reset threshold are treated as a counter reset
            boolean needsRecompute = (statsEntryFeatures.txSuccessDelta >= ScorerFlags.counterResetThreshold()) ||
                    (statsEntryFeatures.rxSuccessDelta >= ScorerFlags.counterResetThreshold());
            // A negative delta means a counter went backwards; it becomes NaN so FeatureExtractor
            // imputes it from the window mean.
            if (statsEntryFeatures.radioOnTimeDelta < 0.0d) {
                statsEntryFeatures.radioOnTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.txSuccessDelta < 0.0d) {
                statsEntryFeatures.txSuccessDelta = Double.NaN;
            }
            if (statsEntryFeatures.rxSuccessDelta < 0.0d) {
                statsEntryFeatures.rxSuccessDelta = Double.NaN;
            }
            if (statsEntryFeatures.txRetriesDelta < 0.0d) {
                statsEntryFeatures.txRetriesDelta = Double.NaN;
            }
            if (statsEntryFeatures.radioRxTimeDelta < 0.0d) {
                statsEntryFeatures.radioRxTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.radioTxTimeDelta < 0.0d) {
                statsEntryFeatures.radioTxTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.scanTimeDelta < 0.0d) {
                statsEntryFeatures.scanTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.roamScanTimeDelta < 0.0d) {
                statsEntryFeatures.roamScanTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.radioOnFreqTimeDelta < 0.0d) {
                statsEntryFeatures.radioOnFreqTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.ccaBusyFreqTimeDelta < 0.0d) {
                statsEntryFeatures.ccaBusyFreqTimeDelta = Double.NaN;
            }
            if (statsEntryFeatures.txBadDelta < 0.0d) {
                statsEntryFeatures.txBadDelta = Double.NaN;
            }
            if (statsEntryFeatures.beaconRxDelta < 0.0d) {
                statsEntryFeatures.beaconRxDelta = Double.NaN;
            }
            if (Double.isNaN(statsEntryFeatures.txSuccessDelta) || Double.isNaN(statsEntryFeatures.txRetriesDelta)) {
                statsEntryFeatures.txSuccessRatio = Double.NaN;
                statsEntryFeatures.txRetryRatio = Double.NaN;
                statsEntryFeatures.txAttempts = Double.NaN;
            } else {
                statsEntryFeatures.txAttempts = statsEntryFeatures.txSuccessDelta + statsEntryFeatures.txRetriesDelta;
                // Ratios are withheld with no attempts, with a few attempts that all failed, or
                // after a suspected counter reset. Example: 8 successes and 2 retries give 10
                // attempts, success ratio 0.8 and retry ratio 0.2.
                if (statsEntryFeatures.txAttempts == 0.0d ||
                        ((statsEntryFeatures.txAttempts <= ScorerFlags.minTxAttempts() &&
                        statsEntryFeatures.txSuccessDelta == 0.0d) || needsRecompute)) {
                    statsEntryFeatures.txSuccessRatio = Double.NaN;
                    statsEntryFeatures.txRetryRatio = Double.NaN;
                } else {
                    statsEntryFeatures.txSuccessRatio = statsEntryFeatures.txSuccessDelta / statsEntryFeatures.txAttempts;
                    statsEntryFeatures.txRetryRatio = statsEntryFeatures.txRetriesDelta / statsEntryFeatures.txAttempts;
                    if (!Double.isNaN(statsEntryFeatures.txTimePerAttempt)) {
                        statsEntryFeatures.txTimePerAttempt = statsEntryFeatures.radioTxTimeDelta / statsEntryFeatures.txAttempts;
                    }
                }
            }

            // A NaN txAttempts makes the <= test false, so NaN attempts alone do not blank the
            // speed.
            statsEntryFeatures.linkSpeedMbps = (newEntry.getLinkSpeedMbps() < 0 ||
                    statsEntryFeatures.txAttempts <= ScorerFlags.minTxAttempts() || needsRecompute) ?
                    Double.NaN :
                    (double) newEntry.getLinkSpeedMbps();

            statsEntryFeatures.rxLinkSpeedMbps = (newEntry.getRxLinkSpeedMbps() < 0 ||
                    statsEntryFeatures.rxSuccessDelta <= (double) ScorerFlags.INSTANCE.get().minRxPackets() || needsRecompute) ?
                    Double.NaN :
                    (double) newEntry.getRxLinkSpeedMbps();

            statsEntryFeatures.rssi = (double) newEntry.getRssi();

            // Receive airtime per packet; for example, 40 ms over 200 packets gives 0.2. A zero or
            // NaN input yields NaN rather than 0 or infinity.
            if (Double.isNaN(statsEntryFeatures.rxSuccessDelta) || Double.isNaN(statsEntryFeatures.radioRxTimeDelta)
                || statsEntryFeatures.rxSuccessDelta == 0.0d || statsEntryFeatures.radioRxTimeDelta == 0.0d) {
                statsEntryFeatures.rxTimePerPacket = Double.NaN;
            } else {
                statsEntryFeatures.rxTimePerPacket = statsEntryFeatures.radioRxTimeDelta / statsEntryFeatures.rxSuccessDelta;
            }

            if (Double.isNaN(statsEntryFeatures.txSuccessDelta) || Double.isNaN(statsEntryFeatures.rxSuccessDelta)
                || Double.isNaN(statsEntryFeatures.txRetriesDelta)) {
                statsEntryFeatures.radioOnTimePerPacket = Double.NaN;
            } else {
                // totalTime counts packets and activeTime is radio-on time minus scan time; for
                // example, (500 - 100) ms over 200 packets gives 2.0.
                double totalTime = statsEntryFeatures.txSuccessDelta + statsEntryFeatures.rxSuccessDelta + statsEntryFeatures.txRetriesDelta;
                double activeTime = statsEntryFeatures.radioOnTimeDelta - statsEntryFeatures.scanTimeDelta;
                if (totalTime == 0.0d) {
                    statsEntryFeatures.radioOnTimePerPacket = Double.NaN;
                } else if (Double.isNaN(statsEntryFeatures.radioOnTimeDelta) || Double.isNaN(statsEntryFeatures.scanTimeDelta)) {
                    statsEntryFeatures.radioOnTimePerPacket = Double.NaN;
                } else {
                    statsEntryFeatures.radioOnTimePerPacket = activeTime / totalTime;
                }
            }

            // Utilization is not measured: it takes the stored mean at its latest-value slot,
            // index 6 or 3, which matches FeatureExtractor's layout.
            statsEntryFeatures.utilization = FeatureExtractor.meanFeatures[ScorerFlags.useExtendedFeatures() ? 6 : 3];
            // Example: 100 Mbps, retry ratio 0.2 and utilization 0.3 give 100 × 0.8 × 0.7 = 56.
            if (Double.isNaN(statsEntryFeatures.utilization) ||
                    Double.isNaN(statsEntryFeatures.txRetryRatio) ||
                    Double.isNaN(statsEntryFeatures.linkSpeedMbps)) {
                statsEntryFeatures.txThroughput = Double.NaN;
            } else {
                statsEntryFeatures.txThroughput = statsEntryFeatures.linkSpeedMbps * (1.0d - statsEntryFeatures.txRetryRatio) * (1.0d - statsEntryFeatures.utilization);
            }
            if (Double.isNaN(statsEntryFeatures.utilization)
                || Double.isNaN(statsEntryFeatures.rxLinkSpeedMbps)) {
                statsEntryFeatures.rxThroughput = Double.NaN;
            } else {
                statsEntryFeatures.rxThroughput = statsEntryFeatures.rxLinkSpeedMbps * (1.0d - statsEntryFeatures.utilization);
            }
        } else {
            // without a previous sample, start from the model's default feature values
            double[] defaults = FeatureExtractor.meanFeatures;
            // A window's first sample copies the stored means in FeatureExtractor's variable
            // order.
            if (!ScorerFlags.useExtendedFeatures()) {
                statsEntryFeatures.txThroughput = defaults[0];
                statsEntryFeatures.linkSpeedMbps = defaults[1];
                statsEntryFeatures.rssi = defaults[2];
                statsEntryFeatures.utilization = defaults[3];
                statsEntryFeatures.radioOnFreqTimeDelta = defaults[4];
                statsEntryFeatures.radioOnTimePerPacket = defaults[5];
                statsEntryFeatures.rxTimePerPacket = defaults[6];
                statsEntryFeatures.txTimePerAttempt = defaults[7];
                statsEntryFeatures.roamScanTimeDelta = defaults[8];
                statsEntryFeatures.rxSuccessDelta = defaults[9];
                statsEntryFeatures.scanTimeDelta = defaults[10];
                statsEntryFeatures.txAttempts = defaults[11];
                statsEntryFeatures.txBadDelta = defaults[12];
                statsEntryFeatures.txRetryRatio = defaults[13];
                statsEntryFeatures.txSuccessRatio = defaults[14];
            } else {
                statsEntryFeatures.rxThroughput = defaults[0];
                statsEntryFeatures.txThroughput = defaults[1];
                statsEntryFeatures.linkSpeedMbps = defaults[2];
                statsEntryFeatures.rssi = defaults[3];
                statsEntryFeatures.rxLinkSpeedMbps = defaults[4];
                statsEntryFeatures.beaconRxDelta = defaults[5];
                statsEntryFeatures.utilization = defaults[6];
                statsEntryFeatures.radioOnFreqTimeDelta = defaults[7];
                statsEntryFeatures.radioOnTimePerPacket = defaults[8];
                statsEntryFeatures.rxTimePerPacket = defaults[9];
                statsEntryFeatures.txTimePerAttempt = defaults[10];
                statsEntryFeatures.roamScanTimeDelta = defaults[11];
                statsEntryFeatures.rxSuccessDelta = defaults[12];
                statsEntryFeatures.scanTimeDelta = defaults[13];
                statsEntryFeatures.txAttempts = defaults[14];
                statsEntryFeatures.txBadDelta = defaults[15];
                statsEntryFeatures.txRetryRatio = defaults[16];
                statsEntryFeatures.txSuccessRatio = defaults[17];
            }
        }

        // Appending before scoring makes this sample the latest row; past five entries the oldest
        // is dropped, or held aside in verbose mode.
        this.history.add(statsEntryFeatures);
        StatsEntryFeatures statsEntryFeaturesTemp = null;
        if (this.history.size() > 5) {
            if (verbose) {
                statsEntryFeaturesTemp = (StatsEntryFeatures) this.history.pollFirst();
            } else {
                this.history.remove();
            }
        }

        if (this.history.size() > 0) {
            computedScore = scorer.score(this.history);
        } else {
            return -1.0d;
        }

        // in verbose mode the history is restored to its previous state
        if (verbose) {
            // Undo the append and trim, so a verbose call leaves the window as it found it.
            this.history.removeLast();
            if (statsEntryFeaturesTemp != null) {
                this.history.addFirst(statsEntryFeaturesTemp);
            }
        }

        double txBadDelta = statsEntryFeatures.txBadDelta;
        double txSuccessDelta = statsEntryFeatures.txSuccessDelta;
        int rssi = statsEntry.getRssi();

        // mostly failed transmissions on a weak signal, or a very weak signal, force a score below the threshold
        if (!shouldClear &&
                ((txBadDelta * (double) ScorerFlags.INSTANCE.get().txBadMultiplier() >= txSuccessDelta &&
                rssi <= ScorerFlags.weakRssiThreshold() &&
                txBadDelta >= (double) ScorerFlags.INSTANCE.get().minTxBad()) ||
                rssi <= (double) ScorerFlags.INSTANCE.get().lowRssiThreshold())) {
            // Puts the raw score one under scoreThreshold; for example, threshold 40 gives 39,
            // which scales to 48.75 when no offset applies.
            computedScore = ScorerFlags.scoreThreshold() + -1.0d;
        }

        if (!smooth) {
            reset();
            computedScore = 100.0d;
        }

        double threshold = ScorerFlags.dropThreshold();
        // Divisor is scoreThreshold, plus scoreThresholdOffset after a score below 50. With
        // threshold 40, raw 40 gives 50 and raw 60 gives 75; with offset 5 after a low score, raw
        // 40 gives about 44.4, so recovery needs more. Results are capped at 100.
        double patienceRate = ScorerFlags.scoreThreshold();
        // scale the raw score so that the threshold maps to 50
        double scoreDelta = Math.min(50.0d / (this.lastScore != -1.0d && this.lastScore < 50.0d ? patienceRate + ScorerFlags.INSTANCE.get().scoreThresholdOffset() : patienceRate) * computedScore, 100.0d);
        if (verbose) {
            return scoreDelta;
        }

        // The reported score is pinned, but justDropped still uses the raw score.
        if (wfcMode) {
            scoreDelta = 100.0d;
        }

        justDropped = computedScore >= 0.0d &&
                computedScore < threshold &&
                lastRawScore >= threshold;
        // Keeps the output off 50 by moving one point toward the previous side: 50.4 becomes 51.4
        // after 70, and 49.4 after 30 or after exactly 50.
        if (((int) scoreDelta) == 50) {
            scoreDelta = this.lastScore > 50.0d ?
                    scoreDelta + 1.0d :
                    scoreDelta + -1.0d;
        }

        // A downward crossing of 50 on a weak signal; brandNewPoorLink below is any upward
        // crossing, and either one stamps lastPoorTime.
        boolean poorLink;
        if (rssi < ScorerFlags.weakRssiThreshold() &&
                !(scoreDelta < 0.0d) &&
                scoreDelta < 50.0d &&
                this.lastScore >= 50.0d) {
            poorLink = true;
        } else {
            poorLink = false;
        }

        if (poorLink) {
            wasPoorLink = this.lastScore < 60.0d;
        }

        boolean brandNewPoorLink;
        if (!(this.lastScore < 0.0d) &&
                this.lastScore < 50.0d &&
                scoreDelta >= 50.0d) {
            brandNewPoorLink = true;
        } else brandNewPoorLink = false;

        long curTime = SystemClock.elapsedRealtime();
        if (poorLink || brandNewPoorLink) {
            this.lastPoorTime = (double) curTime;
        }

        // Turns false below 50 on a weak signal if the poor time exceeds poorStateDurationMillis,
        // the drop came from [50, 60), or RSSI is at or below badRssiThreshold. It turns true
        // again after that duration with a score above 50, and the opposite sides of 50 keep both
        // from firing on one call.
        if (this.lastPoorTime != -1.0d) {
            if (((double) curTime - this.lastPoorTime > ScorerFlags.poorStateDurationMillis() ||
                    wasPoorLink || rssi <= ScorerFlags.badRssiThreshold()) &&
                    rssi < ScorerFlags.weakRssiThreshold() && scoreDelta < 50.0d) {
                this.isAllowed = false;
            }
            if ((double) curTime - this.lastPoorTime > ScorerFlags.poorStateDurationMillis() && scoreDelta > 50.0d) {
                this.isAllowed = true;
            }
        }

        // Recomputed on each call: true only while below 50 on a weak signal, more than
        // degradedDelayMillis after the last crossing.
        if (scoreDelta < 50.0d && rssi < ScorerFlags.weakRssiThreshold() &&
                this.lastPoorTime != -1.0d &&
                (double) curTime - this.lastPoorTime > ScorerFlags.INSTANCE.get().degradedDelayMillis()) {
            this.isDegraded = true;
        } else this.isDegraded = false;

        this.lastScore = scoreDelta;
        this.lastRawScore = computedScore;

        return scoreDelta;
    }

    /**
     * Restores the initial crossing state; history, justDropped, lastUpdateTime and sampleCount
     * keep their values.
     */
    public final void reset() {
        this.lastScore = 100.0d;
        this.lastRawScore = 100.0d;
        this.isAllowed = true;
        this.isDegraded = false;
        this.lastPoorTime = -1.0d;
        this.wasPoorLink = false;
    }
}
