package unnamed;

import java.util.Set;

/**
 * The startup task of the metric services: when the gate holds true, each service in the set that
 * captures is started.
 */
public final class ProvidedTask implements Runnable {
    private final ActivityGate enabled;
    private final ProviderHolder services;
    public final TaskSettings settings;

    public ProvidedTask(ActivityGate enabled, ProviderHolder services, TaskSettings settings) {
        this.enabled = enabled;
        this.services = services;
        this.settings = settings;
    }

    @Override
    public void run() {
        if (!Boolean.TRUE.equals(enabled.orNull())) {
            return;
        }
        for (Object service : (Set) services.get()) {
            if (service instanceof Capture) {
                ((Capture) service).capture();
            }
        }
    }
}
