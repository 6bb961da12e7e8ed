// Stand-in for the maker's metrics library logger.
package unnamed;

public final class MetricsLog {
  public static final FluentLogger LOGGER = FluentLogger.forName("Primes");

  private MetricsLog() {}
}
