/*
 * Contract for turning a config key plus a string into a VersionedConfig.
 */
package unnamed;

public interface ExperimentResolver {
    VersionedConfig resolveToken(ConfigKey key, String str);
}
