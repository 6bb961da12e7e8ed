// Stand-in for Clearcut's build-flag version constant.
package unnamed;

public final class BuildFlags {
    public static final int VERSION = 1;

    private BuildFlags() {}
}
