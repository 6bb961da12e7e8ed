// Stand-in for protobuf-lite's empty extension registry under the name its callers use.
package unnamed;

public final class ceh extends ExtensionLookup {
  public static final ceh a = new ceh();

  private ceh() {}
}
