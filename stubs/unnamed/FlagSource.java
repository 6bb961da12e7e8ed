// Stand-in for phenotype's flag source: the config package whose flags are read.
package unnamed;

public final class FlagSource {
    public final String flagPackage;

    public FlagSource(String flagPackage) {
        this.flagPackage = flagPackage;
    }
}
