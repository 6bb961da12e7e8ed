package unnamed;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

public abstract class InjectingJobIntentService extends JobIntentService implements GeneratedComponentManager {

    private volatile ServiceComponentManager component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object c() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.c();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            c();
            InjectingJobIntentService uncheckedService =
                    (LogJobIntentService) this;
        }
        super.onCreate();
    }
}
