/*
 * Turns each Wi-Fi usability stats callback into a connection score and acts on it. A call first
 * tracks timestamp spacing to decide whether link-layer stats must be polled. It then builds a
 * StatsSample of per-interval deltas and ratios, or feature means when no earlier sample exists,
 * and keeps at most five in the shared ScanListener window. ScoreModel scores the window, and the
 * raw score is overridden on heavy tx failure, a dead-zone signal or a BSSID change, then scaled
 * so the threshold maps to 50. The result goes to WifiManager and, during a scorer session, to the
 * observer, along with scans.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiScanner;
import android.net.wifi.WifiUsabilityStatsEntry;
import android.os.SystemClock;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

/** Scores the connected network from Wi-Fi usability stats and reports the result. */
public final class WifiUsabilityListener implements WifiManager.OnWifiUsabilityStatsListener {

  /**
   * Baseline sampling interval; any other required interval leads to either a retry schedule or a
   * link-layer stats poll.
   */
  private static final long DEFAULT_SAMPLING_INTERVAL_MS = 3000L;

  public WifiUsabilityListener(
      WifiScorerService service,
      WifiManager wifiManager,
      ScanListener windowState,
      TaskRunner taskRunner,
      ScoreModel model,
      ConnectedNetworkScorerImpl observerHolder,
      WifiScanner wifiScanner) {
    this.service = service;
    this.wifiManager = wifiManager;
    this.taskRunner = taskRunner;
    this.windowState = windowState;
    this.model = model;
    this.observerHolder = observerHolder;
    this.wifiScanner = wifiScanner;
    // Settings and listener are built once and reused for every scan this listener starts.
    scanSettings = new WifiScanner.ScanSettings();
    scanSettings.band = 7;
    scanListener = new NoOpScanListener();
  }

  @Override
  public void onWifiUsabilityStats(
      int seqNum, boolean isSameBssidAndFreq, WifiUsabilityStatsEntry stats) {

    // Readings at or below -127 are dropped before any window state changes, so they produce no
    // score and no callbacks.
    if (stats.getRssi() <= -127) {
      return;
    }
    // Check if we are changing the sampling rate
    long requiredSamplingInterval;
    if (isSameBssidAndFreq && !windowState.samples.isEmpty()) {
      // Spacing to the newest kept sample, truncated to whole seconds: timestamps 20000 and 30700
      // give 10700, which becomes 10000.
      requiredSamplingInterval =
          Duration.ofMillis(
                  stats.getTimeStampMillis()
                      - windowState.samples.peekLast().stats.getTimeStampMillis())
              .truncatedTo(ChronoUnit.SECONDS)
              .toMillis();
      // A new spacing restarts the count at 1 and falls back to the default; with a spacing of
      // 10000 on five calls in a row, the count reaches 5 on the fifth and 10000 becomes the
      // required interval.
      if (windowState.lastDeltaMillis != requiredSamplingInterval) {
        windowState.lastDeltaMillis = requiredSamplingInterval;
        windowState.stableCount = 1;
        requiredSamplingInterval = DEFAULT_SAMPLING_INTERVAL_MS;
      } else {
        // Capped at 5 so a long steady run keeps using the observed interval without the count
        // growing further.
        windowState.stableCount = Math.min(windowState.stableCount + 1, 5);
        // The observed interval is only used after five identical deltas.
        if (windowState.stableCount < 5) {
          requiredSamplingInterval = DEFAULT_SAMPLING_INTERVAL_MS;
        }
      }
    } else {
      // Forgetting the last spacing makes the next measured one count as new, which restarts the
      // stable count.
      windowState.lastDeltaMillis = -1L;
      requiredSamplingInterval = DEFAULT_SAMPLING_INTERVAL_MS;
    }

    // Only a steady non-default spacing gets here: without the usability stats API the work is
    // rescheduled and this sample is discarded, otherwise link-layer stats are polled and scoring
    // continues.
    if (requiredSamplingInterval != DEFAULT_SAMPLING_INTERVAL_MS) {
      if (!SdkVersions.hasUsabilityStatsApi()) {
        service.scheduler.schedule(
            ScorerTask.USABILITY_RETRY,
            DelayedTask.create(service.context, requiredSamplingInterval));
        return;
      }
      service.pollLinkLayerStats();
    }

    SystemClock.uptimeMillis();

    StatsSample sample = new StatsSample(stats);
    // A gap over 6000 ms or a BSSID/frequency change empties the window, so deltas are never taken
    // across a break; gapTooLong also skips the forced low score further down.
    boolean gapTooLong =
        !windowState.samples.isEmpty()
            && stats.getTimeStampMillis()
                    - windowState.samples.peekLast().stats.getTimeStampMillis()
                > 6000L;
    if (!isSameBssidAndFreq || gapTooLong) {
      windowState.samples.clear();
    }

    // Each feature below is a difference between the totals in this entry and those in the newest
    // kept entry, so it needs a non-empty window.
    if (!windowState.samples.isEmpty()) {
      WifiUsabilityStatsEntry previous = windowState.samples.peekLast().stats;
      sample.radioOnTimeDelta =
          sample.stats.getTotalRadioOnTimeMillis() - previous.getTotalRadioOnTimeMillis();
      sample.txSuccessDelta = sample.stats.getTotalTxSuccess() - previous.getTotalTxSuccess();
      sample.rxSuccessDelta = sample.stats.getTotalRxSuccess() - previous.getTotalRxSuccess();
      sample.txRetriesDelta = sample.stats.getTotalTxRetries() - previous.getTotalTxRetries();
      sample.rxTimeDelta =
          sample.stats.getTotalRadioRxTimeMillis() - previous.getTotalRadioRxTimeMillis();
      sample.txTimeDelta =
          sample.stats.getTotalRadioTxTimeMillis() - previous.getTotalRadioTxTimeMillis();
      sample.scanTimeDelta =
          sample.stats.getTotalScanTimeMillis() - previous.getTotalScanTimeMillis();
      sample.roamScanTimeDelta =
          sample.stats.getTotalRoamScanTimeMillis() - previous.getTotalRoamScanTimeMillis();
      sample.radioOnFreqTimeDelta =
          sample.stats.getTotalRadioOnFreqTimeMillis() - previous.getTotalRadioOnFreqTimeMillis();
      sample.ccaBusyFreqTimeDelta =
          sample.stats.getTotalCcaBusyFreqTimeMillis() - previous.getTotalCcaBusyFreqTimeMillis();
      sample.txBadDelta = sample.stats.getTotalTxBad() - previous.getTotalTxBad();
      sample.beaconRxDelta = sample.stats.getTotalBeaconRx() - previous.getTotalBeaconRx();

      // Checked on the raw deltas before NaN replacement; when true, the tx fractions and both
      // link speeds below become NaN.
      boolean tooManyPackets =
          sample.txSuccessDelta >= FeatureFlags.packetCountThreshold()
              || sample.rxSuccessDelta >= FeatureFlags.packetCountThreshold();

      // Negative deltas mean the counters were reset; treat them as missing.
      if (sample.radioOnTimeDelta < 0.0) {
        sample.radioOnTimeDelta = Double.NaN;
      }
      if (sample.txSuccessDelta < 0.0) {
        sample.txSuccessDelta = Double.NaN;
      }
      if (sample.rxSuccessDelta < 0.0) {
        sample.rxSuccessDelta = Double.NaN;
      }
      if (sample.txRetriesDelta < 0.0) {
        sample.txRetriesDelta = Double.NaN;
      }
      if (sample.rxTimeDelta < 0.0) {
        sample.rxTimeDelta = Double.NaN;
      }
      if (sample.txTimeDelta < 0.0) {
        sample.txTimeDelta = Double.NaN;
      }
      if (sample.scanTimeDelta < 0.0) {
        sample.scanTimeDelta = Double.NaN;
      }
      if (sample.roamScanTimeDelta < 0.0) {
        sample.roamScanTimeDelta = Double.NaN;
      }
      if (sample.radioOnFreqTimeDelta < 0.0) {
        sample.radioOnFreqTimeDelta = Double.NaN;
      }
      if (sample.ccaBusyFreqTimeDelta < 0.0) {
        sample.ccaBusyFreqTimeDelta = Double.NaN;
      }
      if (sample.txBadDelta < 0.0) {
        sample.txBadDelta = Double.NaN;
      }
      if (sample.beaconRxDelta < 0.0) {
        sample.beaconRxDelta = Double.NaN;
      }

      // Attempts are successes plus retries, e.g. 8 and 2 give 10 attempts, txFraction 0.8 and
      // retryFraction 0.2. Fractions are kept only when attempts are nonzero, not too many packets
      // flowed, and attempts exceed minTxAttempts or some tx succeeded.
      if (!Double.isNaN(sample.txSuccessDelta) && !Double.isNaN(sample.txRetriesDelta)) {
        sample.txAttempts = sample.txSuccessDelta + sample.txRetriesDelta;
        if (sample.txAttempts != 0.0
            && (!(sample.txAttempts <= FeatureFlags.minTxAttempts())
                || sample.txSuccessDelta != 0.0)
            && !tooManyPackets) {
          sample.txFraction = sample.txSuccessDelta / sample.txAttempts;
          sample.retryFraction = sample.txRetriesDelta / sample.txAttempts;
          if (!Double.isNaN(sample.txTimeFraction)) {
            sample.txTimeFraction = sample.txTimeDelta / sample.txAttempts;
          }
        } else {
          sample.txFraction = Double.NaN;
          sample.retryFraction = Double.NaN;
        }
      } else {
        sample.txFraction = Double.NaN;
        sample.retryFraction = Double.NaN;
        sample.txAttempts = Double.NaN;
      }

      // A negative reported speed, too few attempts or too many packets blanks the speed; a NaN
      // txAttempts passes the attempt test because comparisons with NaN are false.
      sample.linkSpeedMbps =
          sample.stats.getLinkSpeedMbps() >= 0
                  && !(sample.txAttempts <= FeatureFlags.minTxAttempts())
                  && !tooManyPackets
              ? sample.stats.getLinkSpeedMbps()
              : Double.NaN;
      sample.rxLinkSpeedMbps =
          sample.stats.getRxLinkSpeedMbps() >= 0
                  && !(sample.rxSuccessDelta <= FeatureFlags.flags.get().rxPacketThreshold())
                  && !tooManyPackets
              ? sample.stats.getRxLinkSpeedMbps()
              : Double.NaN;
      sample.rssi = sample.stats.getRssi();

      // Receive time per received packet; zero or missing counts give NaN instead of a division by
      // zero.
      if (!Double.isNaN(sample.rxSuccessDelta)
          && !Double.isNaN(sample.rxTimeDelta)
          && sample.rxSuccessDelta != 0.0
          && sample.rxTimeDelta != 0.0) {
        sample.rxTimeFraction = sample.rxTimeDelta / sample.rxSuccessDelta;
      } else {
        sample.rxTimeFraction = Double.NaN;
      }

      // Radio-on time minus scan time per packet over tx successes, rx successes and retries: 1000
      // ms on, 200 ms scanning and 400 packets give 2.0.
      if (!Double.isNaN(sample.txSuccessDelta)
          && !Double.isNaN(sample.rxSuccessDelta)
          && !Double.isNaN(sample.txRetriesDelta)) {
        double packets = sample.txSuccessDelta + sample.rxSuccessDelta + sample.txRetriesDelta;
        if (packets == 0.0) {
          sample.busyRatio = Double.NaN;
        } else if (!Double.isNaN(sample.radioOnTimeDelta)
            && !Double.isNaN(sample.scanTimeDelta)) {
          sample.busyRatio = (sample.radioOnTimeDelta - sample.scanTimeDelta) / packets;
        } else {
          sample.busyRatio = Double.NaN;
        }
      } else {
        sample.busyRatio = Double.NaN;
      }

      double ccaBusyRatio;
      // Indices 3 and 6 are where ccaBusyRatio sits in the two mean layouts filled below, so the
      // default matches the active model.
      if (FeatureFlags.flags.get().useDefaultCcaBusyRatio()) {
        ccaBusyRatio = FeatureExtractor.means[FeatureFlags.useAlternateModel() ? 6 : 3];
      } else if (!Double.isNaN(sample.ccaBusyFreqTimeDelta)
          && !Double.isNaN(sample.radioOnFreqTimeDelta)
          && !Double.isNaN(sample.rxTimeDelta)
          && !(sample.radioOnFreqTimeDelta <= 50.0)) {
        // Busy share of radio-on time on the frequency, computed only when that time exceeds 50
        // ms: busy 300, rx 100 and on 1000 give 0.2 with rx excluded or 0.3 without; NaN or values
        // outside 0..1 become NaN.
        ccaBusyRatio =
            (FeatureFlags.flags.get().excludeRxTimeFromCcaBusy()
                    ? sample.ccaBusyFreqTimeDelta - sample.rxTimeDelta
                    : sample.ccaBusyFreqTimeDelta)
                / sample.radioOnFreqTimeDelta;
        if (!(ccaBusyRatio >= 0.0) || !(ccaBusyRatio <= 1.0)) {
          ccaBusyRatio = Double.NaN;
        }
      } else {
        ccaBusyRatio = Double.NaN;
      }
      sample.ccaBusyRatio = ccaBusyRatio;

      if (!Double.isNaN(ccaBusyRatio)
          && !Double.isNaN(sample.retryFraction)
          && !Double.isNaN(sample.linkSpeedMbps)) {
        // Tx speed discounted by retries and busy share: 400 Mbps, retryFraction 0.2 and
        // ccaBusyRatio 0.25 give 240.
        sample.adjustedLinkSpeed =
            sample.linkSpeedMbps * (1.0 - sample.retryFraction) * (1.0 - sample.ccaBusyRatio);
      } else {
        sample.adjustedLinkSpeed = Double.NaN;
      }
      if (!Double.isNaN(sample.ccaBusyRatio) && !Double.isNaN(sample.rxLinkSpeedMbps)) {
        // Rx speed is discounted by busy share alone: 200 Mbps at 0.25 gives 150.
        sample.adjustedRxLinkSpeed = sample.rxLinkSpeedMbps * (1.0 - sample.ccaBusyRatio);
      } else {
        sample.adjustedRxLinkSpeed = Double.NaN;
      }
    } else {
      // Without a previous sample there are no deltas, so start from the feature means.
      double[] means = FeatureExtractor.means;
      // Each model reads its own mean layout; the alternate one adds adjustedRxLinkSpeed,
      // rxLinkSpeedMbps and beaconRxDelta, shifting later indices, so these assignments must match
      // FeatureExtractor.means. Even rssi comes from the means here, not from stats.
      if (!FeatureFlags.useAlternateModel()) {
        sample.adjustedLinkSpeed = means[0];
        sample.linkSpeedMbps = means[1];
        sample.rssi = means[2];
        sample.ccaBusyRatio = means[3];
        sample.radioOnFreqTimeDelta = means[4];
        sample.busyRatio = means[5];
        sample.rxTimeFraction = means[6];
        sample.txTimeFraction = means[7];
        sample.roamScanTimeDelta = means[8];
        sample.rxSuccessDelta = means[9];
        sample.scanTimeDelta = means[10];
        sample.txAttempts = means[11];
        sample.txBadDelta = means[12];
        sample.retryFraction = means[13];
        sample.txFraction = means[14];
      } else {
        sample.adjustedRxLinkSpeed = means[0];
        sample.adjustedLinkSpeed = means[1];
        sample.linkSpeedMbps = means[2];
        sample.rssi = means[3];
        sample.rxLinkSpeedMbps = means[4];
        sample.beaconRxDelta = means[5];
        sample.ccaBusyRatio = means[6];
        sample.radioOnFreqTimeDelta = means[7];
        sample.busyRatio = means[8];
        sample.rxTimeFraction = means[9];
        sample.txTimeFraction = means[10];
        sample.roamScanTimeDelta = means[11];
        sample.rxSuccessDelta = means[12];
        sample.scanTimeDelta = means[13];
        sample.txAttempts = means[14];
        sample.txBadDelta = means[15];
        sample.retryFraction = means[16];
        sample.txFraction = means[17];
      }
    }

    // The newest sample goes at the tail and the oldest is removed from the head once more than
    // five are held.
    windowState.samples.add(sample);
    if (windowState.samples.size() > 5) {
      windowState.samples.remove();
    }

    double score;
    if (windowState.samples.size() > 0) {
      double rawScore = model.score(windowState.samples);
      double txBad = sample.txBadDelta;
      double txSuccess = sample.txSuccessDelta;
      int rssi = stats.getRssi();
      if (!gapTooLong) {
        // Force a score just below the threshold on heavy tx failures with a weak signal.
        if (FeatureFlags.flags.get().txBadRatioFactor() * txBad >= txSuccess
                && rssi <= FeatureFlags.lowRssi()
                && txBad >= FeatureFlags.flags.get().minTxBad()
            || rssi <= FeatureFlags.flags.get().deadZoneRssi()) {
          rawScore = FeatureFlags.scoreThreshold() + -1.0;
        }
      }
      int currentRssi = stats.getRssi();
      // A new BSSID or frequency resets the window state and starts from raw 100, which hits the
      // 100 cap whenever the divisor is at most 50; lastScore below is read after this reset.
      if (!isSameBssidAndFreq) {
        windowState.reset();
        rawScore = 100.0;
      }
      double threshold = FeatureFlags.scoreThreshold();
      double lastScore = windowState.lastScore;
      // Map the raw score so that the threshold lands on 50, with hysteresis once below it.
      score =
          Math.min(
              50.0
                  / (lastScore != -1.0 && lastScore < 50.0
                      ? threshold + FeatureFlags.flags.get().scoreThresholdHysteresis()
                      : threshold)
                  * rawScore,
              100.0);
      // Requests a scan only on the sample where the raw score first falls below the trigger from
      // at or above it; negative raw scores never trigger.
      windowState.scanRequested =
          !(rawScore < 0.0)
              && rawScore < FeatureFlags.scanTriggerScore()
              && windowState.lastRawScore >= FeatureFlags.scanTriggerScore();
      // Keeps the visible score off exactly 50: 50.3 becomes 51.3 when the last score was above
      // 50, otherwise 49.3, so the integer side follows the previous score.
      if ((int) score == 50) {
        score += windowState.lastScore > 50.0 ? 1.0 : -1.0;
      }
      // A drop counts only on a weak signal, from a previous score of at least 50 to a
      // non-negative score under 50; dropping from the 50..60 band marks it as marginal.
      boolean droppedBelowThreshold =
          currentRssi < FeatureFlags.lowRssi()
              && !(score < 0.0)
              && score < 50.0
              && windowState.lastScore >= 50.0;
      if (droppedBelowThreshold) {
        windowState.crossedFromMarginal = windowState.lastScore < 60.0;
      }
      double previousScore = windowState.lastScore;
      boolean recoveredAboveThreshold =
          !(previousScore < 0.0) && previousScore < 50.0 && score >= 50.0;
      long now = SystemClock.elapsedRealtime();
      if (droppedBelowThreshold || recoveredAboveThreshold) {
        windowState.thresholdCrossedMillis = now;
      }
      double crossedMillis = windowState.thresholdCrossedMillis;
      // Usability turns false on a weak signal with a score under 50 once the status delay has
      // passed since the last crossing, or at once after a marginal drop or at bad RSSI. It turns
      // true only after the delay with a score above 50, and otherwise keeps its previous value.
      if (crossedMillis != -1.0) {
        double nowMillis = now;
        if ((nowMillis - crossedMillis > FeatureFlags.statusChangeDelayMillis()
                || windowState.crossedFromMarginal
                || currentRssi <= FeatureFlags.badRssi())
            && currentRssi < FeatureFlags.lowRssi()
            && score < 50.0) {
          windowState.usable = false;
        }
        if (nowMillis - crossedMillis > FeatureFlags.statusChangeDelayMillis() && score > 50.0) {
          windowState.usable = true;
        }
      }
      // Blocking needs the same weak signal and low score, held longer than blockBssidDelayMillis
      // since the last crossing.
      windowState.triggerBlock =
          score < 50.0
              && currentRssi < FeatureFlags.lowRssi()
              && crossedMillis != -1.0
              && now - crossedMillis > FeatureFlags.flags.get().blockBssidDelayMillis();
      // Stored only after every comparison above, because those read the previous values.
      windowState.lastScore = score;
      windowState.lastRawScore = rawScore;
    } else {
      score = -1.0;
    }

    // Without the score permission nothing is reported: a retry is scheduled in 3000 ms and the
    // call ends, but the window and scores above are already updated.
    if (!Permissions.hasPermission(
        service.context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE")) {
      service.scheduler.schedule(
          ScorerTask.PERMISSION_DENIED, DelayedTask.create(service.context, 3000L));
      return;
    }
    int visibleScore = (int) score;

    // Feature flag to disable score update.
    if (score != -1.0 && FeatureFlags.flags.get().isWifiScoreUpdateEnabled()) {
      // Capacity outside 0..0x7FFF becomes 0 and is packed above the low 16 bits: capacity 100
      // gives 100 << 16 | 3 = 6553603.
      int capacity = (int) FeatureFlags.flags.get().getCapacityValue();
      capacity = (capacity < 0 || capacity > 0x7FFF) ? 0 : capacity;

      wifiManager.updateWifiUsabilityScore(seqNum, visibleScore, (capacity << 16) | 3);
    }

    // Observer callbacks run only while a scorer session is set; each is wrapped so a throwing
    // callback is logged and the steps after it still run.
    if (observerHolder != null && service.scorerSet) {
      if (observerHolder.observer == null) {
        WifiScorerService.logger
            .atWarning()
            .withLogSite(
                "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                "updateNetworkScore",
                429,
                "WifiScorerService.java")
            .log("ScoreUpdateObserver is not set.");
      } else {
        // The observer gets the score clamped to 0..60, e.g. 87 becomes 60.
        int clampedScore = Math.max(Math.min(visibleScore, 60), 0);
        try {
          observerHolder.observer.notifyScoreUpdate(observerHolder.sessionId, clampedScore);
        } catch (RuntimeException e) {
          WifiScorerService.logger
              .atWarning()
              .withCause(e)
              .withLogSite(
                  "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                  "updateNetworkScore",
                  437,
                  "WifiScorerService.java")
              .log("Failed to call notifyScoreUpdate");
        }
      }

      if (windowState.scanRequested) {
        if (wifiScanner != null) {
          wifiScanner.startScan(scanSettings, scanListener);
        }
      }

      int sdkInt = SdkVersions.sdkInt;
      boolean usable = windowState.usable;
      WifiManager.ScoreUpdateObserver statusObserver = observerHolder.observer;
      if (statusObserver == null) {
        WifiScorerService.logger
            .atWarning()
            .withLogSite(
                "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                "updateNetworkStatus",
                443,
                "WifiScorerService.java")
            .log("ScoreUpdateObserver is not set.");
      } else {
        try {
          statusObserver.notifyStatusUpdate(observerHolder.sessionId, usable);
        } catch (RuntimeException e) {
          WifiScorerService.logger
              .atWarning()
              .withCause(e)
              .withLogSite(
                  "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                  "updateNetworkStatus",
                  449,
                  "WifiScorerService.java")
              .log("Failed to call notifyStatusUpdate");
        }
      }

      // Request a neighbor reachability check on a low score or a slow link with a weak signal.
      boolean triggerNud = true;
      // NUD is skipped only when the score is at least 50 and neither of two cases holds: a
      // positive speed at or under badLinkSpeedMbps with RSSI at or under badRssi, or one at or
      // under lowLinkSpeedMbps with RSSI under lowRssi. Zero or negative speeds never count as
      // slow.
      if (!(visibleScore < 50)) {
        boolean badTxLinkSpeed =
            stats.getLinkSpeedMbps() <= FeatureFlags.badLinkSpeedMbps()
                && stats.getLinkSpeedMbps() > 0;
        boolean badRxLinkSpeed =
            stats.getRxLinkSpeedMbps() <= FeatureFlags.badLinkSpeedMbps()
                && stats.getRxLinkSpeedMbps() > 0;
        if (stats.getRssi() > FeatureFlags.badRssi() || !badTxLinkSpeed && !badRxLinkSpeed) {
          boolean lowTxLinkSpeed =
              stats.getLinkSpeedMbps() <= FeatureFlags.lowLinkSpeedMbps()
                  && stats.getLinkSpeedMbps() > 0;
          boolean lowRxLinkSpeed =
              stats.getRxLinkSpeedMbps() <= FeatureFlags.lowLinkSpeedMbps()
                  && stats.getRxLinkSpeedMbps() > 0;
          if (stats.getRssi() >= FeatureFlags.lowRssi() || !lowTxLinkSpeed && !lowRxLinkSpeed) {
            triggerNud = false;
          }
        }
      }
      if (triggerNud) {
        WifiManager.ScoreUpdateObserver nudObserver = observerHolder.observer;
        if (nudObserver == null) {
          WifiScorerService.logger
              .atWarning()
              .withLogSite(
                  "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                  "triggerNudOperation",
                  455,
                  "WifiScorerService.java")
              .log("ScoreUpdateObserver is not set.");
        } else {
          try {
            nudObserver.requestNudOperation(observerHolder.sessionId);
          } catch (RuntimeException e) {
            WifiScorerService.logger
                .atWarning()
                .withCause(e)
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                    "triggerNudOperation",
                    461,
                    "WifiScorerService.java")
                .log("Failed to call requestNudOperation");
          }
        }
      }

      // Block the current BSSID once when the score stays low on a weak signal.
      if (windowState.triggerBlock) {
        // The started flag is set even when the observer is missing or the call throws, so the
        // block is tried at most once while the flag stays set.
        if (!observerHolder.started) {
          WifiManager.ScoreUpdateObserver blockObserver = observerHolder.observer;
          if (blockObserver == null) {
            WifiScorerService.logger
                .atWarning()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                    "blockCurrentBssid",
                    467,
                    "WifiScorerService.java")
                .log("ScoreUpdateObserver is not set.");
          } else {
            try {
              blockObserver.blocklistCurrentBssid(observerHolder.sessionId);
            } catch (RuntimeException e) {
              WifiScorerService.logger
                  .atWarning()
                  .withCause(e)
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                      "blockCurrentBssid",
                      473,
                      "WifiScorerService.java")
                  .log("Failed to call blocklistCurrentBssid");
            }
          }
          observerHolder.started = true;
        }
      }
    }
  }

  final WifiScorerService service;
  private final WifiManager wifiManager;
  @SuppressWarnings("unused")
  private final TaskRunner taskRunner;
  /**
   * Shared rolling state read and written by every callback: the sample window plus last scores,
   * spacing count, crossing time and usability flag.
   */
  private final ScanListener windowState;

  private final ScoreModel model;

  /**
   * May be null, which disables all observer callbacks and scans; its observer, sessionId and
   * started flag are read on each call.
   */
  private final ConnectedNetworkScorerImpl observerHolder;
  private final WifiScanner wifiScanner;

  private final WifiScanner.ScanSettings scanSettings;

  private final NoOpScanListener scanListener;
}
