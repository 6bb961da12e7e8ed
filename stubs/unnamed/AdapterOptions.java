// Stand-in for gRPC's call options: the options a stub gives each call; the app sets none.
package unnamed;

public final class AdapterOptions {
  public static final AdapterOptions DEFAULT = new AdapterOptions();

  private AdapterOptions() {}
}
