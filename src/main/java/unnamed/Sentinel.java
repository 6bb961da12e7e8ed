package unnamed;

/**
 * Single shared instance; the constructor stays public, so further instances remain possible.
 */
final class Sentinel {
    static final Sentinel INSTANCE = new Sentinel();

    public Sentinel() {
    }
}
