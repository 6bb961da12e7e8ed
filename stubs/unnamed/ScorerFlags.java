// Stand-in for the phenotype flags of Wi-Fi scoring: local defaults, overridden by values stored in the flag store.
package unnamed;

/**
 * Values are stored under the flag names below in the app's config package, the way a flag update
 * stores them (Boolean, Long or Double), and are read again on every call. RSSI values are in dBm,
 * link speeds in Mbps, scores on the 0 to 100 scale.
 */
public final class ScorerFlags {
    public static final String USABILITY_SCORE_UPDATE_ENABLED = "WifiScorer__usability_score_update_enabled";
    public static final String PREDICTION_HORIZON = "WifiScorer__prediction_horizon_sec";
    public static final String USE_EXTENDED_FEATURES = "WifiScorer__use_extended_features";
    public static final String SCORE_THRESHOLD = "WifiScorer__score_threshold";
    public static final String SCORE_THRESHOLD_OFFSET = "WifiScorer__score_threshold_offset";
    public static final String DROP_THRESHOLD = "WifiScorer__drop_threshold";
    public static final String COUNTER_RESET_THRESHOLD = "WifiScorer__counter_reset_threshold";
    public static final String MIN_TX_ATTEMPTS = "WifiScorer__min_tx_attempts";
    public static final String MIN_RX_PACKETS = "WifiScorer__min_rx_packets";
    public static final String TX_BAD_MULTIPLIER = "WifiScorer__tx_bad_multiplier";
    public static final String MIN_TX_BAD = "WifiScorer__min_tx_bad";
    public static final String LOW_RSSI_THRESHOLD = "WifiScorer__low_rssi_threshold";
    public static final String WEAK_RSSI_THRESHOLD = "WifiScorer__weak_rssi_threshold";
    public static final String BAD_RSSI_THRESHOLD = "WifiScorer__bad_rssi_threshold";
    public static final String POOR_STATE_DURATION_MILLIS = "WifiScorer__poor_state_duration_millis";
    public static final String DEGRADED_DELAY_MILLIS = "WifiScorer__degraded_delay_millis";
    public static final String NUD_RSSI_DBM = "WifiScorer__nud_rssi_dbm";
    public static final String NUD_LINK_SPEED_MBPS = "WifiScorer__nud_link_speed_mbps";
    public static final String WEAK_RSSI_DBM = "WifiScorer__weak_rssi_dbm";
    public static final String WEAK_LINK_SPEED_MBPS = "WifiScorer__weak_link_speed_mbps";

    /** The flags, read as instance.get() and as INSTANCE.get(). */
    public static final ScorerFlags instance = new ScorerFlags();
    public static final ScorerFlags INSTANCE = instance;

    private ScorerFlags() {}

    public final ScorerFlags get() {
        return this;
    }

    public final boolean usabilityScoreUpdateEnabled() {
        return (Boolean) read(USABILITY_SCORE_UPDATE_ENABLED, true);
    }

    public final long predictionHorizon() {
        return (Long) read(PREDICTION_HORIZON, 15L);
    }

    public final long txBadMultiplier() {
        return (Long) read(TX_BAD_MULTIPLIER, 2L);
    }

    public final long minTxBad() {
        return (Long) read(MIN_TX_BAD, 10L);
    }

    public final long lowRssiThreshold() {
        return (Long) read(LOW_RSSI_THRESHOLD, -88L);
    }

    public final double scoreThresholdOffset() {
        return (Double) read(SCORE_THRESHOLD_OFFSET, 5.0);
    }

    public final long minRxPackets() {
        return (Long) read(MIN_RX_PACKETS, 5L);
    }

    public final long degradedDelayMillis() {
        return (Long) read(DEGRADED_DELAY_MILLIS, 30_000L);
    }

    public static boolean useExtendedFeatures() {
        return (Boolean) read(USE_EXTENDED_FEATURES, false);
    }

    public static double scoreThreshold() {
        return (Double) read(SCORE_THRESHOLD, 50.0);
    }

    public static double dropThreshold() {
        return (Double) read(DROP_THRESHOLD, 40.0);
    }

    public static long counterResetThreshold() {
        return (Long) read(COUNTER_RESET_THRESHOLD, 1_000_000L);
    }

    public static long minTxAttempts() {
        return (Long) read(MIN_TX_ATTEMPTS, 3L);
    }

    public static long weakRssiThreshold() {
        return (Long) read(WEAK_RSSI_THRESHOLD, -75L);
    }

    public static long badRssiThreshold() {
        return (Long) read(BAD_RSSI_THRESHOLD, -85L);
    }

    public static long poorStateDurationMillis() {
        return (Long) read(POOR_STATE_DURATION_MILLIS, 10_000L);
    }

    public static long nudRssiDbm() {
        return (Long) read(NUD_RSSI_DBM, -80L);
    }

    public static long nudLinkSpeedMbps() {
        return (Long) read(NUD_LINK_SPEED_MBPS, 6L);
    }

    public static long weakRssiDbm() {
        return (Long) read(WEAK_RSSI_DBM, -85L);
    }

    public static long weakLinkSpeedMbps() {
        return (Long) read(WEAK_LINK_SPEED_MBPS, 12L);
    }

    /** The stored value of a flag when it has the default's type, else the default. */
    static Object read(String flagName, Object defaultValue) {
        Object stored = FlagStore.appValue(flagName);
        return defaultValue.getClass().isInstance(stored) ? stored : defaultValue;
    }
}
