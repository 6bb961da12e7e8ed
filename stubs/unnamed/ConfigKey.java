// Stand-in for phenotype's key a flag's config is resolved under (the phenotype context).
package unnamed;

public interface ConfigKey {
}
