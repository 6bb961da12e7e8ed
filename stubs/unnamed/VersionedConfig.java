// Stand-in for phenotype's per-package config cache: the package's config URI and the version of its stored flags.
package unnamed;

import android.net.Uri;
import android.util.Base64;

public final class VersionedConfig {
    private final FlagStore store;
    private final String configPackage;
    /** The package's config URI. */
    public final Object value;

    VersionedConfig(FlagStore store, String configPackage) {
        this.store = store;
        this.configPackage = configPackage;
        this.value = PhenotypeUris.build(configPackage);
    }

    public final int version() {
        return store.version(configPackage);
    }

    /** A stored flag as config text: bytes in Base64, anything else as its string; null when absent. */
    public final String lookup(Uri uri, Object account, String flagName) {
        Object stored = store.value(configPackage, flagName);
        if (stored instanceof byte[]) {
            return Base64.encodeToString((byte[]) stored, Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return stored == null ? null : String.valueOf(stored);
    }
}
