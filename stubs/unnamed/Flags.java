// Stand-in for the phenotype flags of mobility detection: local defaults, overridden by values stored in the flag store.
package unnamed;

/**
 * Values are stored under the flag names below in the app's config package, the way a flag update
 * stores them (Boolean or Long), and are read again on every call.
 */
public final class Flags {
    public static final String MOBILITY_DETECTION = "MobilityDetection__enabled";
    public static final String DETECTION_INTERVAL_MILLIS = "MobilityDetection__detection_interval_millis";
    public static final String MAX_UNKNOWN_UPDATES = "MobilityDetection__max_unknown_updates";

    public static final Supplier<Flags> instance = MemoizedSupplier.memoize(Flags::new);

    private Flags() {}

    public static int getMaxUnknownUpdates() {
        return (int) instance.get().maxUnknownUpdates();
    }

    public final boolean mobilityDetection() {
        return (Boolean) ScorerFlags.read(MOBILITY_DETECTION, false);
    }

    public final long detectionIntervalMillis() {
        return (Long) ScorerFlags.read(DETECTION_INTERVAL_MILLIS, 60_000L);
    }

    public final long maxUnknownUpdates() {
        return (Long) ScorerFlags.read(MAX_UNKNOWN_UPDATES, 3L);
    }
}
