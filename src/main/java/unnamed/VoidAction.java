/*
 * An Initializer whose two shared instances each read one static int when run. Kind 0 reads
 * PhenotypeFlag.INITIAL_VERSION, and any other kind reads FlagConstants.DEFAULT_VERSION.
 * PhenotypeFlag's static block passes ZERO to a LazyInitializer.
 */
package unnamed;

public final class VoidAction implements Initializer {
    public static final VoidAction ONE;
    public static final VoidAction ZERO;

    private final int kind;

    private VoidAction(int i) {
        this.kind = i;
    }

    @Override
    public final void initialize() {
        // Touches a static field of the flag classes; the value itself is unused.
        switch (kind) {
            case 0 :
                {
                int initialVersion = PhenotypeFlag.INITIAL_VERSION;
                break;
                }
            default :
                {
                int intValue = FlagConstants.DEFAULT_VERSION;
                break;
                }
        }
    }

    static {
        ONE = new VoidAction(1);
        ZERO = new VoidAction(0);
    }
}
