// Stand-in for the Play services client library version constant (the version of these stand-ins).
package unnamed;

public final class PlayServicesInfo {
    public static final int VERSION = 1;

    private PlayServicesInfo() {}
}
