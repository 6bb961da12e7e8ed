// Stand-in for phenotype's config URIs and config-package names.
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class PhenotypeUris {
    private PhenotypeUris() {}

    public static Uri build(String configPackage) {
        return new Uri.Builder().scheme("content").authority("com.google.android.gms.phenotype")
                .appendPath(configPackage).build();
    }

    /** The package a flag's values are stored under: its config package. */
    public static String resolvePackage(Context context, String configPackage) {
        return configPackage;
    }
}
