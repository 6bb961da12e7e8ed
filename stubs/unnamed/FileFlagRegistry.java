// Stand-in for phenotype's registry of config packages declared for file-backed flags.
package unnamed;

import java.util.Map;

public final class FileFlagRegistry {
    private FileFlagRegistry() {}

    public static Map getRegistrations(Map config) {
        return config;
    }
}
