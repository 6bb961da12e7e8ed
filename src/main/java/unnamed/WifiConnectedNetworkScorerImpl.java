/*
 * Implements the platform's connected-network scorer callbacks, remembering the current session id
 * and score observer so a NUD operation can be requested later. onStart records the session,
 * clears nudRequested and resets the usability scorer. onStop sets the session back to -1.
 * triggerNudOperation has an effect only after onSetScoreUpdateObserver has supplied an observer.
 */
package unnamed;

import android.net.wifi.WifiManager;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

public final class WifiConnectedNetworkScorerImpl
  implements WifiManager.WifiConnectedNetworkScorer
{
  private final WifiUsabilityScorer usabilityScorer;
  public WifiManager.ScoreUpdateObserver scoreUpdateObserver;
  public int sessionId;
  public boolean nudRequested;
  
  public WifiConnectedNetworkScorerImpl(WifiUsabilityScorer usabilityScorer)
  {
    this.usabilityScorer = usabilityScorer;
    // -1 marks that no scoring session is active.
    sessionId = -1;
    nudRequested = false;
  }
  
  public final void triggerNudOperation()
  {
    WifiManager.ScoreUpdateObserver observer = scoreUpdateObserver;
    if (observer != null)
    {
      try
      {
        // Uses the last recorded session id, which is -1 once onStop has run.
        observer.requestNudOperation(sessionId);
        return;
      }
      catch (RuntimeException e)
      {
        // Runtime failures from the observer are logged and swallowed.
        WifiScorerService.logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "triggerNudOperation", 525, "WifiScorerService.java").log("Failed to call requestNudOperation");
        return;
      }
    }
    // Reached only when no observer has been set yet.
    WifiScorerService.logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerService$WifiConnectedNetworkScorerImpl", "triggerNudOperation", 519, "WifiScorerService.java").log("ScoreUpdateObserver is not set.");
  }
  
  @Override
  public final void onSetScoreUpdateObserver(WifiManager.ScoreUpdateObserver observer)
  {
    scoreUpdateObserver = observer;
  }
  
  @Override
  public final void onStart(int sessionId)
  {
    this.sessionId = sessionId;
    nudRequested = false;
    usabilityScorer.reset();
  }
  
  @Override
  public final void onStop(int sessionId)
  {
    this.sessionId = -1;
  }
}
