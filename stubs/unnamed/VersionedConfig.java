// Stand-in for phenotype's per-package config cache: the package's config URI and the version of its stored flags.
package unnamed;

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
}
