/*
 * Receives the Wi-Fi framework's connected-network scorer callbacks: the framework hands over a
 * score observer and signals when scoring starts and stops for a network id. The stats listener
 * later reads that id and observer to push scores, status, NUD requests and blocklisting. onStart
 * resets the shared usability scorer and clears the blocklisted flag, so each scoring session
 * starts fresh.
 */
package unnamed;

import android.net.wifi.WifiManager;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

public final class ConnectedNetworkScorer implements WifiManager.WifiConnectedNetworkScorer {
    private final WifiUsabilityScorer dataSource;
    /**
     * -1 marks that no network is being scored, both before the first onStart and after each
     * onStop.
     */
    public int networkId = -1;
    public WifiManager.ScoreUpdateObserver observer;
    public boolean blocklisted = false;

    public ConnectedNetworkScorer(WifiUsabilityScorer wifiUsabilityScorer) {
        this.dataSource = wifiUsabilityScorer;
    }

    @Override
    public final void onSetScoreUpdateObserver(WifiManager.ScoreUpdateObserver scoreUpdateObserver) {
        this.observer = scoreUpdateObserver;
    }

    @Override
    public final void onStart(int i) {
        this.networkId = i;
        this.blocklisted = false;
        this.dataSource.reset();
    }

    @Override
    public final void onStop(int i) {
        this.networkId = -1;
    }

    public final void triggerNudOperation() {
        WifiManager.ScoreUpdateObserver scoreUpdateObserver = this.observer;
        if (scoreUpdateObserver != null) {
            try {
                // Framework failures are logged rather than rethrown, so the caller's stats
                // handling keeps running.
                scoreUpdateObserver.requestNudOperation(this.networkId);
            } catch (RuntimeException e) {
                WifiScorerService.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "triggerNudOperation", 510, "WifiScorerService.java").log("Failed to call requestNudOperation");
            }
        } else {
            WifiScorerService.logger.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "triggerNudOperation", 504, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
        }
    }
}
