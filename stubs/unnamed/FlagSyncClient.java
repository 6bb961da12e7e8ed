// Stand-in for Play services' phenotype client: fetches a config package's flags from the flag store and commits them.
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagSyncClient {
    /** Config packages whose fetched flags were committed. */
    public final Set<String> committed = ConcurrentHashMap.newKeySet();

    private final Context context;

    public FlagSyncClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Completes with the package's stored flags, by name. */
    public final ConfigTask fetchConfiguration(ConfigurationUpdate request) {
        ConfigTask task = new ConfigTask();
        task.setResult(FlagStore.get(PhenotypeContext.forContext(context)).flags(request.packageName));
        return task;
    }

    public final void commitToConfiguration(String configPackage) {
        committed.add(configPackage);
    }
}
