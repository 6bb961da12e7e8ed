package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The startup task that installs the crash handler: a default handler that records the trace of
 * the uncaught exception, hands it to each hook, then to the handler that was installed before.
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
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (UncaughtTraces.ENABLED) {
                UncaughtTraces.recordUncaught(throwable);
            }
            for (Thread.UncaughtExceptionHandler hook : hooks) {
                hook.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
