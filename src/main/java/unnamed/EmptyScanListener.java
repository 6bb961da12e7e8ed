/*
 * Implements every WifiScanner.ScanListener callback as an empty method, so it can be passed
 * wherever a scan listener is required but no scan events need handling.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;

final class EmptyScanListener
  implements WifiScanner.ScanListener
{
  public EmptyScanListener() {}
  
  @Override
  public final void onFailure(int reason, String description) {}
  
  @Override
  public final void onFullResult(ScanResult result) {}
  
  @Override
  public final void onPeriodChanged(int periodInMs) {}
  
  @Override
  public final void onResults(WifiScanner.ScanData[] results) {}
  
  @Override
  public final void onSuccess() {}
}
