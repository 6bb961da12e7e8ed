/*
 * Computes two times from a millisecond timestamp, latitude and longitude, storing them in primary
 * and secondary together with a state flag. When the cosine term falls outside (-1, 1), both times
 * are set to -1.
 */
package unnamed;

public final class SunTimes {
  public static SunTimes instance;

  public long primary = 0;
  public long secondary = 0;
  public int state = 0;

  public final void computeSunTimes(long sourceTime, double latitude1, double longitude1) {
    double latitude = latitude1;
    double lngHour = -longitude1 / 360.0;
    // Fractional day count from the fixed base, dividing milliseconds by 8.64E7 per day.
    float daysSinceBase = (sourceTime - 946728000000L) / 8.64E7F;
    float meanAnomaly = 0.01720197F * daysSinceBase + 6.24006F;
    float sunsetEstimate = Math.round(daysSinceBase - 0.0009F - lngHour);
    double aberrationTerm = 0.0053 * Math.sin(meanAnomaly);
    double correction1 = 0.03341960161924362 * Math.sin(meanAnomaly);
    double correction2 = 0.00034906598739326 * Math.sin(2 * meanAnomaly);
    double correction3 = 5.236000106378924E-6 * Math.sin(3.0F * meanAnomaly);
    double eclipticLongitude = meanAnomaly + correction1 + correction2 + correction3 + 1.796593063 + 3.141592653589793;
    double secondaryEclipticTerm = -0.0069 * Math.sin(2 * eclipticLongitude);
    double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
    double daylightDegAngle = -0.10471975803375244;
    double hourAngleCos = (Math.sin(daylightDegAngle) - Math.sin(latitude * 0.01745329238474369) * Math.sin(declination))
        / (Math.cos(latitude * 0.01745329238474369) * Math.cos(declination));

    int computed = 1;
    // acos is undefined here: state becomes 1 for values at or above 1 and 0 for values at or
    // below -1.
    if (hourAngleCos >= 1.0 || hourAngleCos <= -1.0) {
      if (!(hourAngleCos >= 1.0)) {
        computed = 0;
      }
      state = computed;
      primary = -1L;
      secondary = -1L;
    } else {
      double annualBase = sunsetEstimate + 0.0009F + lngHour + aberrationTerm + secondaryEclipticTerm;
      // Half-width in days is acos over 2π; for example, cosine 0 gives 0.25 day, so primary lands
      // 21,600,000 ms after annualBase and secondary the same distance before it.
      double solarNoon = (float) (Math.acos(hourAngleCos) / 6.283185307179586);
      primary = Math.round((annualBase + solarNoon) * 8.64E7) + 946728000000L;
      secondary = Math.round((annualBase - solarNoon) * 8.64E7) + 946728000000L;
      // state is 0 only when sourceTime lies strictly between secondary and primary, and 1
      // otherwise.
      computed = (secondary >= sourceTime) || (primary <= sourceTime) ? 1 : 0;
      state = computed;
    }
  }

  public SunTimes() {
    primary = 0;
    secondary = 0;
    state = 0;
  }

  public SunTimes(byte[] unused) {
  }
}
