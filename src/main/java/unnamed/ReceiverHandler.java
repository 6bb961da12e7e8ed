/*
 * Callback contract for code that acts on a WifiScorerReceiver.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerReceiver;

public abstract interface ReceiverHandler
{
  public abstract void handleReceiver(WifiScorerReceiver receiver);
}
