// Stand-in for phenotype's file-backed flag store.
package unnamed;

public class FileFlagStore {
}
