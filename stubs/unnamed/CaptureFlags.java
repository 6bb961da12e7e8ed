// Stand-in for the phenotype flags of the Wi-Fi scorer's framework captures: local defaults (captures off), overridden by values stored in the flag store.
package unnamed;

/** Read like ScorerFlags: Boolean or Long values under the flag names below. */
public final class CaptureFlags {
    public static final String PERIODIC_CAPTURE_ENABLED = "WifiScorerCapture__periodic_capture_enabled";
    public static final String LOW_SCORE_CAPTURE_ENABLED = "WifiScorerCapture__low_score_capture_enabled";
    public static final String CAPTURE_SCORING_ENABLED = "WifiScorerCapture__capture_scoring_enabled";
    public static final String CAPTURE_DURATION_SECONDS = "WifiScorerCapture__capture_duration_seconds";
    public static final String WINDOW_DELAY_MINUTES = "WifiScorerCapture__window_delay_minutes";
    public static final String WINDOW_SPREAD_HOURS = "WifiScorerCapture__window_spread_hours";
    public static final String LOW_SCORE_DELAY_HOURS = "WifiScorerCapture__low_score_delay_hours";
    public static final String LOW_SCORE_SPREAD_DAYS = "WifiScorerCapture__low_score_spread_days";

    public static final CaptureFlags instance = new CaptureFlags();

    private CaptureFlags() {}

    public final CaptureFlags get() {
        return this;
    }

    public static boolean periodicCaptureEnabled() {
        return (Boolean) ScorerFlags.read(PERIODIC_CAPTURE_ENABLED, false);
    }

    public static boolean lowScoreCaptureEnabled() {
        return (Boolean) ScorerFlags.read(LOW_SCORE_CAPTURE_ENABLED, false);
    }

    public static boolean captureScoringEnabled() {
        return (Boolean) ScorerFlags.read(CAPTURE_SCORING_ENABLED, false);
    }

    public static long captureDurationSeconds() {
        return (Long) ScorerFlags.read(CAPTURE_DURATION_SECONDS, 60L);
    }

    public final long windowDelayMinutes() {
        return (Long) ScorerFlags.read(WINDOW_DELAY_MINUTES, 10L);
    }

    public final long windowSpreadHours() {
        return (Long) ScorerFlags.read(WINDOW_SPREAD_HOURS, 24L);
    }

    public final long lowScoreDelayHours() {
        return (Long) ScorerFlags.read(LOW_SCORE_DELAY_HOURS, 24L);
    }

    public final long lowScoreSpreadDays() {
        return (Long) ScorerFlags.read(LOW_SCORE_SPREAD_DAYS, 7L);
    }
}
