/*
 * Lazily builds one component holder for the service and uses it to inject the service once, in
 * onCreate, before the framework's creation step.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

public abstract class ScorerService extends Service implements clf {
    private volatile clb component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                // Checked again under the lock so racing threads build only one holder.
                if (component == null) {
                    component = new clb(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice.
        if (!injected) {
            injected = true;
            ((ScorerInjector) generatedComponent()).injectWifiScorerService((WifiScorerService) this);
        }
        super.onCreate();
    }
}
