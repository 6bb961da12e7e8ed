// Stand-in for protobuf-lite's empty extension registry under the name its callers use.
package unnamed;

public final class ProtoExtensions extends ExtensionLookup {
  private static final ProtoExtensions EMPTY_REGISTRY = new ProtoExtensions();

  private ProtoExtensions() {}

  public static ProtoExtensions empty() {
    return EMPTY_REGISTRY;
  }

  public static ProtoExtensions emptyRegistry() {
    return EMPTY_REGISTRY;
  }
}
