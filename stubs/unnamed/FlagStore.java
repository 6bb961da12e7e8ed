// Stand-in for the phenotype flag store that Play services fills: flag values by config package, each update raising the package's version.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A flag with no stored value answers with the default its flag declares. A stored value, put here
 * the way a flag update puts it, overrides that default once read; readers see the raised version
 * and read again.
 */
public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    private final Map<String, Map<String, Object>> flags = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final Map<String, VersionedConfig> configs = new HashMap<>();

    private FlagStore() {}

    public static FlagStore get(PhenotypeContext phenotypeContext) {
        return INSTANCE;
    }

    /** Stores a value (Boolean, Long, Double, String or byte[]) for a flag; null removes it. */
    public synchronized void put(String configPackage, String flagName, Object value) {
        Map<String, Object> values = flags.computeIfAbsent(configPackage, k -> new HashMap<>());
        if (value == null) {
            values.remove(flagName);
        } else {
            values.put(flagName, value);
        }
        versions.put(configPackage, version(configPackage) + 1);
    }

    /** One flag's stored value, or null. */
    public synchronized Object value(String configPackage, String flagName) {
        Map<String, Object> values = flags.get(configPackage);
        return values == null ? null : values.get(flagName);
    }

    public synchronized Map<String, Object> flags(String configPackage) {
        Map<String, Object> values = flags.get(configPackage);
        return values == null ? new HashMap<>() : new HashMap<>(values);
    }

    /** The stored value of a flag in the app's config package, or null. */
    public static Object appValue(String flagName) {
        PhenotypeContext.ensureInitialized();
        String configPackage = PhenotypeUtils.getTargetPackage(PhenotypeContext.appContext);
        return get(PhenotypeContext.forContext(PhenotypeContext.appContext)).value(configPackage, flagName);
    }

    public synchronized int version(String configPackage) {
        Integer version = versions.get(configPackage);
        return version == null ? 0 : version;
    }

    /** The one config object of a package, whose version follows the store. */
    public synchronized VersionedConfig config(String configPackage) {
        return configs.computeIfAbsent(configPackage, k -> new VersionedConfig(this, k));
    }
}
