/*
 * Handles each Wi-Fi usability stats sample: it drives two capture-window timers, tracks the stats
 * poll interval and computes a usability score. It reports the score to WifiManager and to the
 * connected network scorer's observer, and may start a scan, trigger a NUD operation or blocklist
 * the current BSSID. The constructor only wires collaborators and builds the two timers, which
 * share one Random. ScanState and SunTimes are updated late in each call and read early in the
 * next, so their effect on the periodic window lags by one sample.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiScanner;
import android.net.wifi.WifiUsabilityStatsEntry;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import java.util.Deque;
import java.util.Random;

public final class WifiUsabilityStatsListener implements WifiManager.OnWifiUsabilityStatsListener {
  final WifiScorerService service;

  private final ActivityGate activityGate;
  private final Scorer scorer;
  public final WifiConnectedNetworkScorerImpl networkScorer;
  private final SecondaryWindowTimer secondaryTimer;
  private final ScoreWindowTimer windowTimer;

  private final WifiManager wifiManager;
  private final ScanState scanState;
  private final SunTimes sunTimes;
  private final Random random;
  private final WifiUsabilityScorer usabilityScorer;

  private final WifiScanner wifiScanner;
  private final WifiScanner.ScanSettings scanSettings;
  private final EmptyScanListener scanListener;


  /**
   * Constructs a WifiUsabilityStatsListener.
   */
  public WifiUsabilityStatsListener(
      WifiScorerService service,
      WifiManager wifiManager,
      WifiUsabilityScorer usabilityScorer,
      ActivityGate activityGate,
      Scorer scorer,
      WifiConnectedNetworkScorerImpl networkScorer,
      WifiScanner wifiScanner
      ) {
    this.random = new Random();
    this.service = service;
    scanState = new ScanState();
    sunTimes = new SunTimes();
    this.wifiManager = wifiManager;
    this.activityGate = activityGate;
    this.usabilityScorer = usabilityScorer;
    this.scorer = scorer;
    this.networkScorer = networkScorer;
    this.wifiScanner = wifiScanner;
    scanSettings = new WifiScanner.ScanSettings();
    // 2.4 GHz and 5 GHz bands including DFS channels
    scanSettings.band = 7;
    scanListener = new EmptyScanListener();
    // Each timer gets its own FrameworkCapture over the service's logger and executor, and both
    // draw random values from the same Random through nextDouble.
    windowTimer = new ScoreWindowTimer(new FrameworkCapture(WifiScorerService.logger, service.executor, wifiManager), random::nextDouble, new ScorerTask(this, 4));
    secondaryTimer = new SecondaryWindowTimer(new FrameworkCapture(WifiScorerService.logger, service.executor, wifiManager),
        random::nextDouble, usabilityScorer);
  }

  @Override
  public final void onWifiUsabilityStats(int seqNum, boolean isSameBssidAndFreq, WifiUsabilityStatsEntry status) {
    // Elapsed realtime is read once, so every timer check in this call compares against the same
    // instant.
    Duration elapsedRealtime = Duration.ofMillis(SystemClock.elapsedRealtime());
    if (ScorerFlags.isPeriodicCaptureEnabled()) {
      ScoreWindowTimer timer = windowTimer;
      ScanState _scanState = scanState;
      // inExcludedWindow is true while scanState is active, or once more than ScanState.WINDOW has
      // passed since it last went inactive.
      boolean inExcludedWindow = _scanState.active || elapsedRealtime.minus(_scanState.activeSince).compareTo(ScanState.WINDOW) > 0;
      int sunState = sunTimes.state;
      if (ScorerFlags.isPeriodicCaptureEnabled()) {
        boolean extra;

        // pendingInit makes the first sample schedule the first window from the current time.
        if (timer.pendingInit) {
          timer.pendingInit = false;
          timer.schedule(elapsedRealtime);
        }
        // Start window and set flags
        if (!timer.started && timer.isInWindow(elapsedRealtime)) {
          timer.started = true;
          extra = inExcludedWindow && sunState == 2;
          timer.boost = extra;
          // flags packs the boost as 1, adds 2 when inExcludedWindow is false, and adds 4 times
          // sunState. For example, inExcludedWindow true with sunState 2 gives 1 + 0 + 8 = 9.
          timer.flags = (extra ? 1 : 0) + (2 * (inExcludedWindow ? 0 : 1)) + (4 * sunState);
        }

        // Run the window task while inside the window
        if (timer.isInWindow(elapsedRealtime)) {
          timer.onWindow.run();
        }

        // Request a capture of the finished window and schedule the next one
        if (elapsedRealtime.compareTo(timer.windowEnd) >= 0) {
          // Periodic captures carry their flags plus 0x10000, while low-score captures below carry
          // 0x20000.
          timer.capture.captureWindow(timer.flags + 0x10000, timer.windowStart.toMillis(),
              timer.windowEnd.toMillis());
          timer.schedule(timer.baseEnd);
        }
      }
    }

    if (ScorerFlags.isLowScoreCaptureEnabled()) {
      SecondaryWindowTimer timer = secondaryTimer;
      if (ScorerFlags.isLowScoreCaptureEnabled()) {
        if (timer.needsInit) {
          timer.needsInit = false;
          timer.schedule(elapsedRealtime);
        }

        // End cycle
        if (timer.active && elapsedRealtime.compareTo(timer.windowEnd) >= 0) {
          timer.capture.captureWindow(0x20000, timer.windowStart.toMillis(),
              timer.windowEnd.toMillis());
          timer.active = false;
          timer.schedule(elapsedRealtime);
        }
      }
    }

    // Samples with RSSI at or below -127 are dropped only after both timers have advanced, so
    // capture windows still open and close for them.
    if (status.getRssi() <= -127) {
      return;
    }
    // 3000 ms is the default poll interval. It is replaced only when the same whole-second
    // interval is seen five times running on one BSS. If that settled interval is itself 3000 ms,
    // nothing is rescheduled.
    long retriggerRequestTime = 3000L;
    WifiUsabilityScorer scorer = usabilityScorer;
    if (isSameBssidAndFreq) {
      final Deque localTimeseries = scorer.history;
      if (!localTimeseries.isEmpty()) {
        // interval since the previous sample, in whole seconds
        long ft_time = Duration.ofMillis(status.getTimeStampMillis() - (((aub) localTimeseries.peekLast()).statsEntry.getTimeStampMillis())).truncatedTo(ChronoUnit.SECONDS).toMillis();
        if (scorer.lastUpdateTime != ft_time ) {
          scorer.lastUpdateTime = ft_time;
          scorer.sampleCount = 1;
        } else {
          // The count is capped at 5, so every further sample with the same interval requests the
          // change again.
          scorer.sampleCount = Math.min(++scorer.sampleCount, 5);
          if (scorer.sampleCount >= 5) retriggerRequestTime = ft_time; // same interval seen five times in a row
        }
      } else {
        // With no history there is no interval, so -1 ensures the next sample starts a fresh
        // count.
        scorer.lastUpdateTime = -1L;
      }
    } else { // New BSS, resetting
      scorer.lastUpdateTime = -1L;
    }

    // Poll interval settled on a value other than the default
    if (retriggerRequestTime != 3000L) {
      // Without receiver support, the new interval is sent as a delayed POLL_INTERVAL_CHANGED
      // event and this sample is not scored. With support, polling is refreshed and scoring
      // continues.
      if (!ReceiverConstants.isSupported()) {
        service.scheduleEvent(ScorerEvent.POLL_INTERVAL_CHANGED, retriggerRequestTime);
        return;
      }
      service.refreshPolling();
    }
    if (Build.VERSION.SDK_INT < 37) {
      // Below SDK 37 the platform flags are loaded on first use, before supported is read.
      if (!PlatformFlags.loaded) {
        PlatformFlags.loader.load();
      }
    }
    if (Build.VERSION.SDK_INT >= 37 || PlatformFlags.supported) {
      // A sample reporting internal scorer type 1 schedules INTERNAL_SCORER_ACTIVE and ends the
      // call without scoring.
      if (status.getInternalScorerType() == 1) {
        service.scheduleEvent(ScorerEvent.INTERNAL_SCORER_ACTIVE, 3000L);
        return;
      }
    }

    // Open a low-score capture window when the score drops
    SecondaryWindowTimer timer = secondaryTimer;
    ScoreWindowTimer timer2 = windowTimer;
    boolean windowTimer2BoostTime = timer2.isInWindow(elapsedRealtime);
    boolean isDegraded = false;
    Scorer localScorer = this.scorer;
    // A low-score window opens only when capture is enabled, the next trigger has passed, no
    // window is open, the periodic window is not running, and a probe score is below 50. The probe
    // computeScore runs last because of short-circuiting, so it is skipped whenever an earlier
    // condition fails.
    if (ScorerFlags.isLowScoreCaptureEnabled() && elapsedRealtime.compareTo(timer.nextTrigger) >= 0 && !timer.active && !windowTimer2BoostTime && !(timer.scorer.computeScore(isSameBssidAndFreq, status, localScorer, false, true) >= 50.0)) {
      Duration localDuration2 = Duration.ofSeconds(ScorerFlags.captureWindowSeconds());
      // The window starts 45 s back; for example, a 120 s setting spans from now minus 45 s to now
      // plus 75 s.
      timer.windowStart = elapsedRealtime.minusSeconds(45L);
      timer.windowEnd = timer.windowStart.plus(localDuration2);
      timer.active = true;
      timer.windowStart.toMillis();
      timer.windowEnd.toMillis();
    }

    SystemClock.uptimeMillis();
    // Boost applies inside a periodic window started with boost set, or while now lies in the
    // low-score range [windowStart, windowEnd).
    boolean isBoostTime = (ScorerFlags.isPeriodicCaptureEnabled() && ScorerFlags.isBoostEnabled() && timer2.boost && timer2.isInWindow(elapsedRealtime)) ||
        (ScorerFlags.isBoostEnabled() && elapsedRealtime.compareTo(timer.windowStart) >= 0 && elapsedRealtime.compareTo(timer.windowEnd) < 0);
    double score = scorer.computeScore(isSameBssidAndFreq, status, localScorer, isBoostTime, false);
    boolean isJustDropped = scorer.justDropped;
    boolean isAllowed = scorer.isAllowed;
    isDegraded = scorer.isDegraded;
    int usabilityScore = (int) score;
    if (ScorerFlags.isPeriodicCaptureEnabled()) {
      final ScanState _scanState = scanState;
      // scanState goes inactive when the sample is not allowed, and activeSince is recorded only
      // on the active-to-inactive edge.
      if (!isAllowed) {
        if (_scanState.active) {
          _scanState.activeSince = elapsedRealtime;
        }
        _scanState.active = false;
      } else {
        _scanState.active = true;
      }

      SunTimes _sunTimes = sunTimes;
      _sunTimes.primary++;
      if (!isAllowed) {
        _sunTimes.secondary++;
      }
      // Every 1000 samples SunTimes settles its state: 1 if at least 100 were not allowed,
      // otherwise 2, and then both counters restart. For example, 150 disallowed out of 1000 gives
      // state 1.
      if (_sunTimes.primary >= 1000L) {
        _sunTimes.state = (_sunTimes.secondary >= 100L) ? 1 : 2;
        _sunTimes.primary = 0L;
        _sunTimes.secondary = 0L;
      }
    }

    // Without the score permission, nothing is sent to WifiManager or the network scorer;
    // PERMISSION_MISSING is scheduled instead.
    if (!PrefsHelper.hasPermission(service.context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE")) {
      service.scheduleEvent(ScorerEvent.PERMISSION_MISSING, 3000L);
      return;
    } else if (score != -1.0) {
      if (ScorerSettings.SUPPLIER.get().isScoreSourceEnabled()) {
        int sourceOverrideScore = (int) ScorerSettings.SUPPLIER.get().scoreSource();
        // The last argument packs 3 in the low bits, plus the configured source shifted left 16
        // when it lies in 0..32767. For example, source 2 gives 3 | 0x20000 = 131075.
        wifiManager.updateWifiUsabilityScore(
                seqNum,
                usabilityScore,
                3 | (((sourceOverrideScore >= 0) && (sourceOverrideScore <= 32767)) ? (sourceOverrideScore << 16) : 0));
      }
    }

    // The rest runs only with a network scorer, a score other than -1.0, and scorerActive set. A
    // missing observer is logged and that call skipped, while the later steps still run.
    if ((networkScorer != null) && score != -1.0) if (service.scorerActive) {
      if (networkScorer.scoreUpdateObserver == null) {
        WifiScorerService.logger.atDefaultLevel().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
            "updateNetworkScore", 493, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
      } else {
        try {
          // The observer gets the score clamped to 0..60, so 75 is sent as 60 and -3 as 0.
          networkScorer.scoreUpdateObserver.notifyScoreUpdate(networkScorer.sessionId, Math.max(Math.min(usabilityScore, 60), 0));
        } catch (RuntimeException e) {
          WifiScorerService.logger.atDefaultLevel().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                "updateNetworkScore", 501, "WifiScorerService.java").log("Failed to call notifyScoreUpdate");
        }
      }

      // A scan over the configured bands starts only when justDropped is set and a scanner exists.
      if (isJustDropped && wifiScanner != null) {
        wifiScanner.startScan(scanSettings, scanListener);
      }

      int receiverConstG = ReceiverConstants.value;
      v1owncb: { // network status callback
        WifiConnectedNetworkScorerImpl callback = networkScorer;
        if (callback.scoreUpdateObserver == null) {
          WifiScorerService.logger.atDefaultLevel()
                  .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                          "updateNetworkStatus", 507,
                          "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
          break v1owncb;
        }
        try {
          callback.scoreUpdateObserver.notifyStatusUpdate(callback.sessionId, isAllowed);
        } catch (RuntimeException e) {
          WifiScorerService.logger.atDefaultLevel()
                  .withCause(e)
                  .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                          "updateNetworkStatus", 513,
                          "WifiScorerService.java").log("Failed to call notifyStatusUpdate");
        }
      }

      // NUD is triggered when the score is below 50. It is also triggered when RSSI is at or under
      // rssiThreshold with a positive link speed at or under the low speed, or when RSSI is
      // strictly under weakRssiThreshold with a positive speed at or under the weak speed. Zero or
      // negative link speeds never count.
      if (usabilityScore < 50.0) {
        networkScorer.triggerNudOperation();
      } else {
        boolean lowTxSpeed = status.getLinkSpeedMbps() <= ScorerSettings.lowLinkSpeedMbps() && status.getLinkSpeedMbps() > 0;
        boolean lowRxSpeed = status.getRxLinkSpeedMbps() <= ScorerSettings.lowLinkSpeedMbps() && status.getRxLinkSpeedMbps() > 0;
        if ((status.getRssi() <= ScorerSettings.rssiThreshold()) && (lowTxSpeed || lowRxSpeed)) {
          networkScorer.triggerNudOperation();
        } else {
          lowTxSpeed = status.getLinkSpeedMbps() <= ScorerSettings.weakLinkSpeedMbps() && status.getLinkSpeedMbps() > 0;
          lowRxSpeed = status.getRxLinkSpeedMbps() <= ScorerSettings.weakLinkSpeedMbps() && status.getRxLinkSpeedMbps() > 0;
          if ((status.getRssi() < ScorerSettings.weakRssiThreshold()) && (lowTxSpeed || lowRxSpeed)) {
            networkScorer.triggerNudOperation();
          }
        }
      }

      // The BSSID is blocklisted at most once per networkScorer: started is set even when the
      // observer is missing or the call throws.
      if (isDegraded && !networkScorer.started) {
        WifiConnectedNetworkScorerImpl listener = networkScorer;
        if (listener.scoreUpdateObserver == null) {
          WifiScorerService.logger.atDefaultLevel()
              .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                  "blockCurrentBssid", 531,
                  "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
        } else {
          try {
            listener.scoreUpdateObserver.blocklistCurrentBssid(listener.sessionId);
          } catch (RuntimeException e) {
            WifiScorerService.logger.atDefaultLevel().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl",
                "blockCurrentBssid", 537,
                "WifiScorerService.java").log("Failed to call blocklistCurrentBssid");
          }
        }
        networkScorer.started = true;
      }
    }
  }
}
