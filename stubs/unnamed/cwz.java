// Stand-in for protobuf-lite's empty extension registry under the name its callers use: a() gives it.
package unnamed;

public final class cwz extends ExtensionLookup {
  private static final cwz EMPTY_REGISTRY = new cwz();

  private cwz() {}

  public static cwz a() {
    return EMPTY_REGISTRY;
  }
}
