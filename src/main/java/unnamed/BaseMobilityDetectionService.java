/*
 * Supplies a lazily created component manager. On the first onCreate it pulls the activity client,
 * two pending intents and the Wi-Fi manager from the component's providers into the concrete
 * MobilityDetectionService, then runs Service.onCreate.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.net.wifi.WifiManager;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityDetectionService;

/**
 * Base service that injects the activity recognition helper and the Wi-Fi manager into
 * {@link MobilityDetectionService}.
 */
public abstract class BaseMobilityDetectionService extends Service implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager; the lock is taken only while the field is still null.
     */
    private volatile ServiceComponentManager componentManager = null;
    private final Object lock = new Object();;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            Object component = this.generatedComponent();

            // The cast requires this service to be a MobilityDetectionService, else it throws
            // ClassCastException.
            MobilityDetectionService me = (MobilityDetectionService)(this);
            CarrierWifiComponent singleton = ((ComponentHolder) component).component;
            ActivityClient client = (ActivityClient) singleton.switchingProvider3.get();
            // Provider 5 feeds the updates intent and provider 4 the transitions intent; swapping
            // them would hand the helper the wrong intent for each role.
            PendingIntent updatesIntent = (PendingIntent) singleton.switchingProvider5.get();
            PendingIntent transitionsIntent = (PendingIntent) singleton.switchingProvider4.get();
            me.helper = new ActivityRecognitionHelper(client, updatesIntent, transitionsIntent);

            WifiManager wifiManager = (WifiManager) singleton.switchingProvider6.get();
            me.wifiManager = wifiManager;
        }

        super.onCreate();
    }
}
