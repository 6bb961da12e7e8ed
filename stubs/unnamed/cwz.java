// Stand-in for protobuf-lite's empty extension registry, named as its callers use it.
package unnamed;

/** a() gives the empty registry. */
public final class cwz extends ExtensionLookup {
  private static final cwz EMPTY_REGISTRY = new cwz();

  private cwz() {}

  public static cwz a() {
    return EMPTY_REGISTRY;
  }
}
