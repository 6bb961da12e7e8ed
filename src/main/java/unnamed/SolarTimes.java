/*
 * Stores two times and a state flag. computeSunTimes fills them with sunset, sunrise and a
 * day/night flag for a place and moment. The usability stats listener reuses the same three fields
 * as a sample counter, an unstable-sample counter and a stability verdict.
 */
package unnamed;

public final class SolarTimes {
    public static SolarTimes current;
    public long setTime;
    public long riseTime;
    public int dayState;

    public SolarTimes() {
        setTime = 0L;
        riseTime = 0L;
        dayState = 0;
    }

    /**
     * Computes sunrise and sunset (at 6 degrees below the horizon) for the day of the given time.
     * dayState is 0 between sunrise and sunset and 1 otherwise; without a sunrise or sunset
     * both times are -1.
     */
    public final void computeSunTimes(long timeMillis, double latitude, double longitude) {
        // Days since a fixed reference instant; the same offset is added back when the results are
        // turned into milliseconds.
        float daysSinceEpoch = (timeMillis + -946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362;
        double center2 = Math.sin(meanAnomaly + meanAnomaly) * 0.00034906598739326;
        double center3 = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06;
        double longitudeFraction = -longitude / 360.0;
        float cycle = Math.round(daysSinceEpoch + -0.0009F - longitudeFraction);
        double transitCorrection = Math.sin(anomaly) * 0.0053;
        double eclipticLongitude = anomaly + center1 + center2 + center3 + 1.796593063 + 3.141592653589793;
        double transitCorrection2 = Math.sin(eclipticLongitude + eclipticLongitude) * -0.0069;
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
        double altitudeSin = Math.sin(-0.10471975803375244);
        double latitudeRadians = 0.01745329238474369 * latitude;
        // cosHourAngle at or above 1 means the sun never reaches the target altitude that day,
        // giving dayState 1. At or below -1 it never drops to it, giving 0. Both cases set the
        // times to -1.
        double cosHourAngle = (altitudeSin - Math.sin(latitudeRadians) * Math.sin(declination)) / (Math.cos(latitudeRadians) * Math.cos(declination));
        int state = 1;
        if (!(cosHourAngle >= 1.0)) {
            if (!(cosHourAngle <= -1.0)) {
                double solarTransit = cycle + 0.0009F + longitudeFraction + transitCorrection + transitCorrection2;
                double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
                setTime = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
                // Rise and set lie hourAngle (a fraction of a day) before and after solar transit;
                // dayState is 0 only when timeMillis falls strictly between them.
                dayState = (riseTime = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < timeMillis && setTime > timeMillis ? 0 : state;
                return;
            }
            state = 0;
        }
        dayState = state;
        setTime = -1L;
        riseTime = -1L;
    }

    public SolarTimes(byte[] marker) {}
}
