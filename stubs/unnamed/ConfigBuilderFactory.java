// Stand-in for phenotype's factory of API-call builders.
package unnamed;

public final class ConfigBuilderFactory {
    private ConfigBuilderFactory() {}

    public static PhenotypeBuilder create() {
        return new PhenotypeBuilder();
    }
}
