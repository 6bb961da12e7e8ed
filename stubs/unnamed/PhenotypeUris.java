// Stand-in for phenotype's config URIs and config-package names.
package unnamed;

import android.net.Uri;

public final class PhenotypeUris {
    private PhenotypeUris() {}

    public static Uri build(String configPackage) {
        return new Uri.Builder().scheme("content").authority("com.google.android.gms.phenotype")
                .appendPath(configPackage).build();
    }
}
