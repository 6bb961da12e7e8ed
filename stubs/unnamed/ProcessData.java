// Stand-in for the maker's process data attached to a metric event.
package unnamed;

public final class ProcessData {}
