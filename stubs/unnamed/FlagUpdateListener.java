// Stand-in for phenotype's success listener on a configuration fetch: commits the fetched config package.
package unnamed;

import java.util.concurrent.Executor;

public final class FlagUpdateListener implements SuccessListener {
    private final FlagSyncClient client;
    private final String configPackage;

    public FlagUpdateListener(FlagSyncClient client, String configPackage, Executor executor, int kind) {
        this.client = client;
        this.configPackage = configPackage;
    }

    @Override
    public final void onSuccess(Object flags) {
        client.commitToConfiguration(configPackage);
    }
}
