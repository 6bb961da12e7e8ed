/*
 * Abstract JobIntentService base that lazily creates a ServiceComponentManager and forces its
 * component to be built once in onCreate, before the superclass onCreate runs.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

public abstract class InjectingJobIntentService extends JobIntentService implements GeneratedComponentManager {

    private volatile ServiceComponentManager component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked on the volatile field, so concurrent callers share a single manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag keeps repeated onCreate calls from running the setup again.
        if (!injected) {
            injected = true;
            generatedComponent();
            InjectingJobIntentService uncheckedService =
                    (LogJobIntentService) this;
        }
        super.onCreate();
    }
}
