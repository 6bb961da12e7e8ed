// Stand-in for phenotype's direct config reader (Play services' config provider), which cannot be had here.
package unnamed;

/** Never available, so flags are read from the flag store. */
public final class ConfigReader {
    public final boolean isAvailable() {
        return false;
    }

    public final Object getConfig() {
        return null;
    }
}
