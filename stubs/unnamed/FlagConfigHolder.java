// Stand-in for phenotype's flag setup run at application start: sets the context flags are read for.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class FlagConfigHolder {
    public static volatile FlagConfigHolder instance;

    /** Config packages declared for file-backed flags; the app declares none. */
    public final Map config = Collections.emptyMap();

    private FlagConfigHolder() {}

    public static void initialize(Context context) {
        PhenotypeContext.setContext(context);
        instance = new FlagConfigHolder();
    }
}
