// Stand-in for phenotype's holder of the current context and application context.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class PhenotypeContextHolder {
    public static final AtomicReference instance = new AtomicReference();
    public static volatile Context context;

    private PhenotypeContextHolder() {}
}
