// Stand-in for the metrics library's event-kind numbering: kinds are counted from this base.
package unnamed;

public final class EventKinds {
    public static final int base = 0;

    private EventKinds() {}
}
