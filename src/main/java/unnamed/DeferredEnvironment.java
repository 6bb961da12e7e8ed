package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The startup task that installs the uncaught-exception hooks: a default handler that hands the
 * exception to each hook, then to the handler that was installed before. With no hooks it
 * installs nothing.
 */
public final class DeferredEnvironment implements Runnable {
    private final ProviderHolder hooksProvider;
    public final TimeSource clock;

    public DeferredEnvironment(ProviderHolder hooksProvider, TimeSource clock) {
        this.hooksProvider = hooksProvider;
        this.clock = clock;
    }

    @Override
    public void run() {
        List<Thread.UncaughtExceptionHandler> hooks = new ArrayList<>();
        for (Object hook : (Set) hooksProvider.get()) {
            hooks.add((Thread.UncaughtExceptionHandler) hook);
        }
        if (hooks.isEmpty()) {
            return;
        }
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            for (Thread.UncaughtExceptionHandler hook : hooks) {
                hook.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
