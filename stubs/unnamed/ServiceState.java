// Stand-in for the maker's metric service state.
package unnamed;

public final class ServiceState {}
