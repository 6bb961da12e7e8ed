// Stand-in for protobuf-lite's extension registry under the name its callers use.
package unnamed;

public class cgx extends ExtensionLookup {}
