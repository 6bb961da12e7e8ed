// Stand-in for Play services' availability checker held by the availability cache.
package unnamed;

public final class AvailabilityChecker {
}
