package unnamed;

/**
 * Single shared instance; the constructor stays public, so further instances remain possible.
 */
final class Sentinel implements ProviderHolder {
    static final Sentinel INSTANCE = new Sentinel();

    public Sentinel() {
    }

    /** The module value numbered by the id, of the graph part that the app's code does not hold. */
    private int id;

    public Sentinel(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return new LibraryBinding(this, id);
    }
}
