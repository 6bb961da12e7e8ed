// Stand-in for the phenotype context: the application context flags are read for, and the executor their reads use.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhenotypeContext implements ConfigKey {
    /** Set once by setContext; flags cannot be read before. */
    public static volatile Context appContext;

    public final Context context;
    public final Object supplier;
    /** The manager of the file-backed flags. */
    public FileFlagManager fileFlags;
    private ExecutorService executor;

    PhenotypeContext(Context context, Object supplier) {
        this.context = context;
        this.supplier = supplier;
    }

    public static void setContext(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        PhenotypeContextHolder.context = appContext;
    }

    public static void ensureInitialized() {
        if (appContext == null) {
            throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
        }
    }

    /** One context per application context. */
    public static PhenotypeContext forContext(Context context) {
        synchronized (PhenotypeContextHolder.instance) {
            PhenotypeContext current = (PhenotypeContext) PhenotypeContextHolder.instance.get();
            if (current == null || current.context != context) {
                current = new PhenotypeContext(context, null);
                PhenotypeContextHolder.instance.set(current);
            }
            return current;
        }
    }

    public final synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "phenotype");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
