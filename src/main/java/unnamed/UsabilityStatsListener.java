/*
 * Handles each Wi-Fi usability stats report from the framework. For each report it first advances
 * a periodic capture window and a low-score capture window, storing finished captures through the
 * framework. For a valid RSSI it then detects the reporting interval, scores the sample with the
 * shared usability scorer, and updates the allowed-state tracker and stability counter. Next it
 * sends the score to the framework and to the connected-network scorer's observer, and may start a
 * scan, request a NUD operation or blocklist the current BSSID. An interval change on older SDK
 * levels, or a missing score permission, stops the scorer and ends the report early.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiScanner;
import android.net.wifi.WifiUsabilityStatsEntry;
import android.os.SystemClock;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import java.util.Random;

public final class UsabilityStatsListener implements WifiManager.OnWifiUsabilityStatsListener {
    private final WifiUsabilityScorer dataSource;
    private final ActivityGate runner;
    private final Scorer calculator;
    public final ConnectedNetworkScorer scorer;
    private final Random random;
    private final ScoreState scoreState;
    private final SolarTimes stabilityCounter;
    private final WifiManager wifiManager;
    private final WifiScanner scanner;
    private final WifiScanner.ScanSettings scanSettings;
    private final EmptyScanListener scanResultListener;
    private final ScoreWindow scoreWindow;
    private final LongScoreWindow longScoreWindow;
    public final WifiScorerService service;

    /**
     * Each window gets its own FrameworkCaptureWrapper on the service handler, and both draw their
     * random placement from the same Random.
     */
    public UsabilityStatsListener(WifiScorerService wifiScorerService, WifiManager wifiManager, WifiUsabilityScorer wifiUsabilityScorer, ActivityGate runner, Scorer calculator, ConnectedNetworkScorer scorer, WifiScanner wifiScanner) {
        this.service = wifiScorerService;
        this.scoreState = new ScoreState();
        this.stabilityCounter = new SolarTimes();
        this.random = new Random();
        this.wifiManager = wifiManager;
        this.runner = runner;
        this.dataSource = wifiUsabilityScorer;
        this.calculator = calculator;
        this.scorer = scorer;
        this.scanner = wifiScanner;
        WifiScanner.ScanSettings scanSettings = new WifiScanner.ScanSettings();
        this.scanSettings = scanSettings;
        scanSettings.band = 7;
        this.scanResultListener = new EmptyScanListener();
        this.scoreWindow = new ScoreWindow(new FrameworkCaptureWrapper(WifiScorerService.logger, wifiScorerService.handler, wifiManager), random::nextDouble, new IndexedRunnable(this, 6, null));
        this.longScoreWindow = new LongScoreWindow(new FrameworkCaptureWrapper(WifiScorerService.logger, wifiScorerService.handler, wifiManager), random::nextDouble, wifiUsabilityScorer);
    }

    @Override
    public final void onWifiUsabilityStats(int i, boolean z, WifiUsabilityStatsEntry wifiUsabilityStatsEntry) {
        long j;
        // All schedule arithmetic uses elapsed realtime since boot, so the window fields are
        // offsets from boot, not wall-clock times.
        Duration ofMillis = Duration.ofMillis(SystemClock.elapsedRealtime());
        if (CaptureFlags.periodicCaptureEnabled()) {
            ScoreWindow scoreWindow2 = this.scoreWindow;
            ScoreState scoreState2 = this.scoreState;
            boolean z2 = true;
            // z2 is true only while scoring is not allowed and that state began no more than
            // ScoreState.refreshInterval ago; after 30 seconds of being disallowed it turns false
            // again.
            if (scoreState2.hasData || ofMillis.minus(scoreState2.lastUpdate).compareTo(ScoreState.refreshInterval) > 0) {
                z2 = false;
            }
            // Here dayState is the stability verdict: 0 before the first 1000 samples are counted,
            // then 1 for unstable or 2 for stable.
            int dayState = this.stabilityCounter.dayState;
            if (CaptureFlags.periodicCaptureEnabled()) {
                if (scoreWindow2.needsReset) {
                    scoreWindow2.needsReset = false;
                    scoreWindow2.scheduleWindows(ofMillis);
                }
                if (!scoreWindow2.windowOpen && scoreWindow2.isInWindow(ofMillis)) {
                    scoreWindow2.windowOpen = true;
                    int i2 = !z2 && dayState == 2 ? 1 : 0;
                    scoreWindow2.fastMode = i2 != 0;
                    // The states are frozen when the window opens. For example, z2 false and
                    // dayState 2 give 0 + 1 + 8 = 9, while z2 true and dayState 1 give 2 + 0 + 4 =
                    // 6.
                    scoreWindow2.scoreCode = (!z2 ? 0 : 2) + i2 + (dayState << 2);
                }
                if (scoreWindow2.isInWindow(ofMillis)) {
                    // The open action runs on every report inside the window, not only the first.
                    scoreWindow2.onWindowOpen.run();
                }
                // If no report fell inside the window, scoreCode is still the reset value 32768
                // and the stored code is 98304. The next ramp is placed from rampEnd, not from
                // now.
                if (ofMillis.compareTo(scoreWindow2.windowEnd) >= 0) {
                    scoreWindow2.capturer.storeCapturedData(65536 + scoreWindow2.scoreCode, scoreWindow2.windowStart.toMillis(), scoreWindow2.windowEnd.toMillis());
                    scoreWindow2.scheduleWindows(scoreWindow2.rampEnd);
                }
            }
        }
        if (CaptureFlags.lowScoreCaptureEnabled()) {
            LongScoreWindow longScoreWindow2 = this.longScoreWindow;
            if (CaptureFlags.lowScoreCaptureEnabled()) {
                if (longScoreWindow2.pending) {
                    longScoreWindow2.pending = false;
                    longScoreWindow2.scheduleNext(ofMillis);
                }
                // A low-score capture is stored only after its end time passes, and the cooldown
                // restarts from the moment it is stored.
                if (longScoreWindow2.active && ofMillis.compareTo(longScoreWindow2.windowEnd) >= 0) {
                    longScoreWindow2.capturer.storeCapturedData(131072, longScoreWindow2.windowStart.toMillis(), longScoreWindow2.windowEnd.toMillis());
                    longScoreWindow2.active = false;
                    longScoreWindow2.scheduleNext(ofMillis);
                }
            }
        }
        // Reports with RSSI at or below -127 skip scoring and reporting, though the capture
        // schedules above have already advanced.
        if (wifiUsabilityStatsEntry.getRssi() > -127) {
            WifiUsabilityScorer wifiUsabilityScorer = this.dataSource;
            // Without z or a previous sample in history, interval tracking resets and the default
            // of 3000 ms stands.
            if (!z || wifiUsabilityScorer.history.isEmpty()) {
                wifiUsabilityScorer.lastUpdateTime = -1;
                j = 3000;
            } else {
                // This is the gap to the last sample kept in history, cut to whole seconds: 5.4 s
                // becomes 5000 ms.
                long truncatedTo = Duration.ofMillis(wifiUsabilityStatsEntry.getTimeStampMillis() - ((StatsEntryFeatures) wifiUsabilityScorer.history.peekLast()).statsEntry.getTimeStampMillis()).truncatedTo(ChronoUnit.SECONDS).toMillis();
                if (wifiUsabilityScorer.lastUpdateTime != truncatedTo) {
                    wifiUsabilityScorer.sampleCount = 1;
                    wifiUsabilityScorer.lastUpdateTime = truncatedTo;
                    j = 3000;
                } else {
                    wifiUsabilityScorer.sampleCount = Math.min(wifiUsabilityScorer.sampleCount + 1, 5);
                    // Five identical gaps in a row count as steady. With 5 s gaps the count runs 1
                    // to 5 over five reports, and j becomes 5000 on the fifth and every later
                    // matching report. Steady 3 s gaps never reschedule.
                    j = wifiUsabilityScorer.sampleCount < 5 ? 3000 : truncatedTo;
                }
            }
            // A steady, different reporting interval reschedules the polling.
            if (j != 3000) {
                if (!SdkLevels.isAtLeastLatest()) {
                    WifiScorerService wifiScorerService = this.service;
                    // Below the latest SDK level the scorer is stopped with the detected interval,
                    // and this report is neither scored nor reported.
                    wifiScorerService.scheduler.stopScorer(ScorerReason.SCORER_TIMEOUT, WifiScorerInfo.create(wifiScorerService.context, j));
                    return;
                } else {
                    this.service.updatePollingInterval();
                }
            }
            LongScoreWindow longScoreWindow3 = this.longScoreWindow;
            boolean isInWindow = this.scoreWindow.isInWindow(ofMillis);
            Scorer scoreModel = this.calculator;
            // A low-score window opens only when all of these hold: the cooldown has ended, no
            // window is already active, the time is outside the periodic window, and a separate
            // score computation comes out below 50.
            if (CaptureFlags.lowScoreCaptureEnabled() && ofMillis.compareTo(longScoreWindow3.nextEnd) >= 0 && !longScoreWindow3.active && !isInWindow && !(longScoreWindow3.history.computeScore(z, wifiUsabilityStatsEntry, scoreModel, false, true) >= 50.0)) {
                Duration ofSeconds = Duration.ofSeconds(CaptureFlags.captureDurationSeconds());
                // The window starts 45 seconds before this report. With a capture duration of 60
                // s, for example, it spans now − 45 s to now + 15 s.
                longScoreWindow3.windowStart = ofMillis.minusSeconds(45L);
                longScoreWindow3.windowEnd = longScoreWindow3.windowStart.plus(ofSeconds);
                longScoreWindow3.active = true;
                longScoreWindow3.windowStart.toMillis();
                longScoreWindow3.windowEnd.toMillis();
            }
            SystemClock.uptimeMillis();
            WifiUsabilityScorer wifiUsabilityScorer2 = this.dataSource;
            Scorer scoreModel2 = this.calculator;
            ScoreWindow scoreWindow3 = this.scoreWindow;
            boolean z4 = true;
            // z4 is true while either window is collecting: the periodic one only in fast mode,
            // the low-score one from its start up to its end. It is passed to computeScore as the
            // fourth argument.
            if (!CaptureFlags.periodicCaptureEnabled() || !CaptureFlags.captureScoringEnabled() || !scoreWindow3.fastMode || !scoreWindow3.isInWindow(ofMillis)) {
                LongScoreWindow longScoreWindow4 = this.longScoreWindow;
                if (!CaptureFlags.captureScoringEnabled() || ofMillis.compareTo(longScoreWindow4.windowStart) < 0 || ofMillis.compareTo(longScoreWindow4.windowEnd) >= 0) {
                    z4 = false;
                }
            }
            double computeScore = wifiUsabilityScorer2.computeScore(z, wifiUsabilityStatsEntry, scoreModel2, z4, false);
            WifiUsabilityScorer wifiUsabilityScorer3 = this.dataSource;
            boolean z5 = wifiUsabilityScorer3.justDropped;
            boolean z6 = wifiUsabilityScorer3.isAllowed;
            boolean z7 = wifiUsabilityScorer3.isDegraded;
            if (CaptureFlags.periodicCaptureEnabled()) {
                ScoreState scoreState3 = this.scoreState;
                boolean hasData;
                // lastUpdate is stamped only on the change from allowed to not allowed, which
                // gives z2 its 30-second measure.
                if (!z6) {
                    if (scoreState3.hasData) {
                        scoreState3.lastUpdate = ofMillis;
                    }
                    hasData = false;
                } else {
                    hasData = true;
                }
                scoreState3.hasData = hasData;
                // Every 1000 samples, records whether at least 100 of them were unstable.
                SolarTimes stabilityCounter2 = this.stabilityCounter;
                long sampleCount = stabilityCounter2.setTime += 1L;
                if (!z6) {
                    stabilityCounter2.riseTime += 1L;
                }
                if (sampleCount >= 1000) {
                    stabilityCounter2.dayState = stabilityCounter2.riseTime >= 100 ? 1 : 2;
                    stabilityCounter2.setTime = 0L;
                    stabilityCounter2.riseTime = 0L;
                }
            }
            // Without the score permission the scorer is stopped before any score or status
            // reaches the framework.
            if (!PermissionUtil.hasPermission(this.service.context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE")) {
                WifiScorerService wifiScorerService2 = this.service;
                wifiScorerService2.scheduler.stopScorer(ScorerReason.PERMISSION_MISSING, WifiScorerInfo.create(wifiScorerService2.context, 3000));
                return;
            }
            // A score of -1 is not sent through updateWifiUsabilityScore, but the observer steps
            // below still run with it.
            if (computeScore != -1.0) {
                if (ScorerFlags.instance.get().usabilityScoreUpdateEnabled()) {
                    int horizon = (int) ScorerFlags.instance.get().predictionHorizon();
                    // The flag value goes into the upper 16 bits, or 0 when it does not fit.
                    this.wifiManager.updateWifiUsabilityScore(i, (int) computeScore, (horizon < 0 || horizon > 32767 ? 0 : horizon) << 16 | 3);
                }
            }
            ConnectedNetworkScorer connectedNetworkScorer = this.scorer;
            if (connectedNetworkScorer != null && this.service.scorerRegistered) {
                if (connectedNetworkScorer.observer == null) {
                    WifiScorerService.logger.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "updateNetworkScore", 478, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
                } else {
                    // Observer scores are clamped to 0–60: 75 becomes 60 and -1 becomes 0.
                    int max = Math.max(Math.min((int) computeScore, 60), 0);
                    try {
                        connectedNetworkScorer.observer.notifyScoreUpdate(connectedNetworkScorer.networkId, max);
                    } catch (RuntimeException e) {
                        WifiScorerService.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "updateNetworkScore", 486, "WifiScorerService.java").log("Failed to call notifyScoreUpdate");
                    }
                }
                // A raw score that just dropped below the drop threshold triggers a scan.
                if (z5) {
                    WifiScanner wifiScanner = this.scanner;
                    if (wifiScanner != null) {
                        wifiScanner.startScan(this.scanSettings, this.scanResultListener);
                    }
                }
                int sdkInt = SdkLevels.sdkInt;
                ConnectedNetworkScorer connectedNetworkScorer2 = this.scorer;
                WifiManager.ScoreUpdateObserver scoreUpdateObserver = connectedNetworkScorer2.observer;
                if (scoreUpdateObserver == null) {
                    WifiScorerService.logger.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "updateNetworkStatus", 492, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
                } else {
                    try {
                        scoreUpdateObserver.notifyStatusUpdate(connectedNetworkScorer2.networkId, z6);
                    } catch (RuntimeException e2) {
                        WifiScorerService.logger.atWarning().withCause(e2).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "updateNetworkStatus", 498, "WifiScorerService.java").log("Failed to call notifyStatusUpdate");
                    }
                }
                // A NUD request goes out in three cases: the score is below 50, including -1; RSSI
                // is at or below the NUD threshold with a low link speed; or RSSI is below the
                // weak threshold with a weak link speed.
                if (!((int) computeScore < 50.0)) {
                    // A link speed of 0 or less counts as unknown, never as low, and either the
                    // transmit or the receive speed can meet the check.
                    boolean z8 = wifiUsabilityStatsEntry.getLinkSpeedMbps() <= ScorerFlags.nudLinkSpeedMbps() && wifiUsabilityStatsEntry.getLinkSpeedMbps() > 0;
                    boolean z9 = wifiUsabilityStatsEntry.getRxLinkSpeedMbps() <= ScorerFlags.nudLinkSpeedMbps() && wifiUsabilityStatsEntry.getRxLinkSpeedMbps() > 0;
                    if (wifiUsabilityStatsEntry.getRssi() > ScorerFlags.nudRssiDbm() || (!z8 && !z9)) {
                        boolean z10 = wifiUsabilityStatsEntry.getLinkSpeedMbps() <= ScorerFlags.weakLinkSpeedMbps() && wifiUsabilityStatsEntry.getLinkSpeedMbps() > 0;
                        boolean z11 = wifiUsabilityStatsEntry.getRxLinkSpeedMbps() <= ScorerFlags.weakLinkSpeedMbps() && wifiUsabilityStatsEntry.getRxLinkSpeedMbps() > 0;
                        if (wifiUsabilityStatsEntry.getRssi() < ScorerFlags.weakRssiDbm() && (z10 || z11)) {
                            this.scorer.triggerNudOperation();
                        }
                    } else {
                        this.scorer.triggerNudOperation();
                    }
                } else {
                    this.scorer.triggerNudOperation();
                }
                if (z7) {
                    ConnectedNetworkScorer connectedNetworkScorer3 = this.scorer;
                    // The BSSID is blocklisted at most once per session: blocklisted is set even
                    // when the observer is missing or the call fails, and only onStart clears it.
                    if (!connectedNetworkScorer3.blocklisted) {
                        WifiManager.ScoreUpdateObserver scoreUpdateObserver2 = connectedNetworkScorer3.observer;
                        if (scoreUpdateObserver2 == null) {
                            WifiScorerService.logger.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "blockCurrentBssid", 516, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
                        } else {
                            try {
                                scoreUpdateObserver2.blocklistCurrentBssid(connectedNetworkScorer3.networkId);
                            } catch (RuntimeException e3) {
                                WifiScorerService.logger.atWarning().withCause(e3).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "blockCurrentBssid", 522, "WifiScorerService.java").log("Failed to call blocklistCurrentBssid");
                            }
                        }
                        this.scorer.blocklisted = true;
                    }
                }
            }
        }
    }
}
