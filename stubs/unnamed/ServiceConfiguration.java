// Stand-in for the maker's metric service configuration.
package unnamed;

public final class ServiceConfiguration {}
