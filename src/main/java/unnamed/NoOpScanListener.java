/*
 * Supplies a WifiScanner.ScanListener whose success, failure, period-change, batch-result and
 * full-result callbacks all do nothing, so scan events passed to it are discarded.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiScanner;

final class NoOpScanListener implements WifiScanner.ScanListener {
    public NoOpScanListener() {}

    @Override
    public void onSuccess() {}

    @Override
    public void onFailure(int i, String s) {}

    @Override
    public void onPeriodChanged(int i) {}

    @Override
    public void onResults(WifiScanner.ScanData[] scanDatas) {}

    @Override
    public void onFullResult(ScanResult scanResult) {}
}
