package unnamed;

/** The network event store that the app's supplier creates. */
public final class NetworkEventStore {
}
