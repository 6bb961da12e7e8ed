/*
 * Builds PhenotypeFlag instances for boolean, double, long and custom values. Each method wraps a
 * PhenotypeFlagFactory that pairs a parser for text values with a ValueConverter for stored
 * values. The key, default and config path go straight to the flag.
 */
package unnamed;

import java.util.Set;

public final class FlagFactories {
    /**
     * The default is boxed to Boolean, and converter kind 3 casts stored values to Boolean.class.
     */
    public static final PhenotypeFlag booleanFlag(String key, boolean defaultValue, String configPath,
                                                 Set supportedVersions, boolean hasAccessToPackageData, boolean useDirectBootAwareApi) {
        return new PhenotypeFlag(configPath, key, defaultValue,
                new PhenotypeFlagFactory(true, useDirectBootAwareApi, supportedVersions, ValueParser.BOOLEAN, new ValueConverter(Boolean.class, 3)),
                true);
    }

    public static final PhenotypeFlag doubleFlag(String key, double defaultValue, String configPath, Set supportedVersions,
                                                boolean hasAccessToPackageData, boolean useDirectBootAwareApi) {
        return new PhenotypeFlag(configPath, key, defaultValue,
                new PhenotypeFlagFactory(true, useDirectBootAwareApi, supportedVersions, ValueParser.DOUBLE, new ValueConverter(Double.class, 2)),
                true);
    }

    /**
     * Both converters share one Transformer. Kind 1 Base64-decodes a string before applying it,
     * and kind 0 applies it to raw bytes.
     */
    public static final PhenotypeFlag customFlag(String key, Object defaultValue, Transformer transformer, String configPath,
                                                 Set supportedVersions, boolean hasAccessToPackageData, boolean useDirectBootAwareApi) {
        return new PhenotypeFlag(configPath, key, defaultValue,
                new PhenotypeFlagFactory(true, useDirectBootAwareApi, supportedVersions, new ValueConverter(transformer, 1), new ValueConverter(transformer, 0)),
                true);
    }

    /**
     * The default is boxed to Long. Converter kind 4 falls into the Long cast branch of
     * ValueConverter.
     */
    public static final PhenotypeFlag longFlag(String key, long defaultVal, String configPath, Set supportedVersions,
                                               boolean hasAccessToPackageData, boolean useDirectBootAwareApi) {
        return new PhenotypeFlag(configPath, key, defaultVal,
                new PhenotypeFlagFactory(true, useDirectBootAwareApi, supportedVersions, ValueParser.LONG, new ValueConverter(Long.class, 4)),
                true);
    }
}
