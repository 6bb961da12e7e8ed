// Stand-in for phenotype's interface of an Application that provides the phenotype context.
package unnamed;

public interface PhenotypeContextSource {
    Object getPhenotypeContext();
}
