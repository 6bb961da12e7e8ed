package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The startup task that runs the application's startup listeners: each listener provider, named
 * or keyed, is asked for its listener, and each listener that is a task is run, in map order.
 */
public final class KeyedRegistry implements Runnable {
    public final RegistryDependency dependency;
    private final Map namedListeners;
    private final Map keyedListeners;

    public KeyedRegistry(RegistryDependency dependency, Map namedListeners, Map keyedListeners) {
        this.dependency = dependency;
        this.namedListeners = namedListeners;
        this.keyedListeners = keyedListeners;
    }

    @Override
    public void run() {
        List<Object> providers = new ArrayList<>(namedListeners.values());
        providers.addAll(keyedListeners.values());
        for (Object provider : providers) {
            Object listener = ((ProviderHolder) provider).get();
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
