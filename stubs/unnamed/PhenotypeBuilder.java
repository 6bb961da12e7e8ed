// Stand-in for phenotype's API-call builder: the configuration request to run.
package unnamed;

public final class PhenotypeBuilder {
    public ConfigurationUpdate operation;

    public final ConfigurationUpdate build() {
        SafeParcelHelper.checkNotNull(operation, "execute parameter required");
        return operation;
    }
}
