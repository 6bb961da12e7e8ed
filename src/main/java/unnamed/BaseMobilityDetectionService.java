package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.net.wifi.WifiManager;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityDetectionService;

/**
 * Base service that injects the activity recognition helper and the Wi-Fi manager into
 * {@link MobilityDetectionService}.
 */
public abstract class BaseMobilityDetectionService extends Service implements dcc {

    private volatile dby componentManager = null;
    private final Object lock = new Object();;
    private boolean injected = false;

    @Override
    public final Object c() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dby(this);
        }
      }
    }
    return componentManager.c();
  }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            Object component = this.c();

            MobilityDetectionService me = (MobilityDetectionService)(this);
            AppSingletonComponent singleton = ((AppServiceComponent) component).singletonComponent;
            bgu client = (bgu) singleton.activityRecognitionClientProvider.b();
            PendingIntent updatesIntent = (PendingIntent) singleton.activityUpdatesIntentProvider.b();
            PendingIntent transitionsIntent = (PendingIntent) singleton.activityTransitionsIntentProvider.b();
            me.helper = new ActivityRecognitionHelper(client, updatesIntent, transitionsIntent);

            WifiManager wifiManager = (WifiManager) singleton.wifiManagerProvider.b();
            me.wifiManager = wifiManager;
        }

        super.onCreate();
    }
}
