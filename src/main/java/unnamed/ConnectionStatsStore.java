package unnamed;

/** The Wi-Fi scorer's connection stats store that the app's supplier creates. */
public final class ConnectionStatsStore {
}
