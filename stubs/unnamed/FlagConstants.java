// Stand-in for phenotype's default config version constant.
package unnamed;

public final class FlagConstants {
    public static final int DEFAULT_VERSION = 0;

    private FlagConstants() {}
}
