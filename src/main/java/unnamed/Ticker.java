/*
 * Abstract source of long readings, with one shared SystemTicker instance as the default.
 */
package unnamed;

public abstract class Ticker {

  public static final Ticker SYSTEM_TICKER = new SystemTicker();

  public abstract long read();
}
