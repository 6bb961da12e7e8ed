// Stand-in for the maker's health-stats counters.
package unnamed;

public final class CounterStats {
  public long firstCount;
  public long secondCount;
  public long counter1;
  public long counter2;
  public long counter3;
  public long counter4;
  public long counter5;
  public long counter6;
}
