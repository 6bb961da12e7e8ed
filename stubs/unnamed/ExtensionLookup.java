// Stand-in for protobuf-lite's extension registry: this runtime registers no extensions.
package unnamed;

public class ExtensionLookup {
  public static final ExtensionLookup EMPTY = new ExtensionLookup();
}
