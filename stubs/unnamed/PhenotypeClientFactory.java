// Stand-in for phenotype's client factory (Phenotype.getInstance).
package unnamed;

import android.content.Context;

public final class PhenotypeClientFactory {
    private PhenotypeClientFactory() {}

    public static FlagSyncClient create(Context context) {
        return new FlagSyncClient(context);
    }
}
