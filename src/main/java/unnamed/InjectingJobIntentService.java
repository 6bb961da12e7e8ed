package unnamed;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

public abstract class InjectingJobIntentService extends JobIntentService implements civ {

    private volatile cir component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object c() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new cir(this);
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
