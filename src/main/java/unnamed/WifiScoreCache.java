package unnamed;

/** The Wi-Fi scorer's cache that the app's supplier creates. */
public final class WifiScoreCache {
}
