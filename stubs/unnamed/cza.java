// Stand-in for protobuf-lite's schema registry, named as its callers use it.
package unnamed;

/** a.b(message) gives the schema. */
public final class cza {
  public static final cza a = new cza();

  private final czg schema = new czg();

  private cza() {}

  public czg b(LiteMessage message) {
    return schema;
  }
}
