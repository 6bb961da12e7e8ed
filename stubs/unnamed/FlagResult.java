// Stand-in for phenotype's pending flag result: the flags read for a package.
package unnamed;

import java.util.Collection;

public final class FlagResult {
    public final Collection flags;

    public FlagResult(Collection flags) {
        this.flags = flags;
    }
}
