// Stand-in for Play services' Task of a phenotype configuration fetch; its result is the package's stored flags.
package unnamed;

public final class ConfigTask extends TaskImpl {
}
