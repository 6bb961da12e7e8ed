// Stand-in for phenotype's client version constant.
package unnamed;

public final class ConfigConstants {
    public static final int VERSION = 1;

    private ConfigConstants() {}
}
