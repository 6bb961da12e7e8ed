// Stand-in for the maker's flight-record filter: whether a record builder is to be written.
package unnamed;

public interface FlightRecordFilter {
  boolean accepts(Object recordBuilder);
}
