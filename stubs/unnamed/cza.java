// Stand-in for protobuf-lite's schema registry under the name its callers use: a.b(message) gives the schema.
package unnamed;

public final class cza {
  public static final cza a = new cza();

  private final czg schema = new czg();

  private cza() {}

  public czg b(LiteMessage message) {
    return schema;
  }
}
