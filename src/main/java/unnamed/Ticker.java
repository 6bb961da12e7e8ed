package unnamed;

public interface Ticker {

  /**
   * Shared default instance whose readings are wall-clock time in nanoseconds.
   */
  Ticker SYSTEM_TICKER = new SystemTicker();

  long read();
}
