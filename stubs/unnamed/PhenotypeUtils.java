// Stand-in for phenotype's helper naming the package whose flag updates this app takes.
package unnamed;

import android.content.Context;

public final class PhenotypeUtils {
    private PhenotypeUtils() {}

    public static String getTargetPackage(Context context) {
        return context.getPackageName();
    }
}
