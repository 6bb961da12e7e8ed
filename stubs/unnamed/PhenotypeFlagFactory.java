// Stand-in for phenotype's per-flag factory: how a flag's text and stored values convert, and where its package's flags are.
package unnamed;

import java.util.Map;
import java.util.Set;

public final class PhenotypeFlagFactory implements ExperimentResolver {
    public static ConfigReader configReader;

    public final boolean hasAccessToPackageData;
    public final boolean directBootAware;
    public final Set supportedVersions;
    public final Transformer stringConverter;
    public final Transformer valueConverter;

    public PhenotypeFlagFactory(boolean hasAccessToPackageData, boolean directBootAware, Set supportedVersions,
            Transformer stringConverter, Transformer valueConverter) {
        this.hasAccessToPackageData = hasAccessToPackageData;
        this.directBootAware = directBootAware;
        this.supportedVersions = supportedVersions;
        this.stringConverter = stringConverter;
        this.valueConverter = valueConverter;
    }

    @Override
    public final VersionedConfig resolveToken(ConfigKey key, String configPackage) {
        return FlagStore.get((PhenotypeContext) key).config(configPackage);
    }

    /** The stored flag values of a package, by flag name. */
    public final Map flagsFor(PhenotypeContext phenotypeContext, String configPackage) {
        return FlagStore.get(phenotypeContext).flags(configPackage);
    }
}
