// Stand-in for phenotype's local flag overrides, keyed by config package and package.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagOverrides {
    public static final Map overrides = new ConcurrentHashMap();

    private FlagOverrides() {}
}
