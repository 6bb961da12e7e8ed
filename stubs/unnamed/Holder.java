// Stand-in for a library message that a Payload may hold; no field of it is read or set.
package unnamed;

public final class Holder extends LiteMessage implements LiteMessageOrBuilder {
  public static final Holder DEFAULT_INSTANCE = new Holder();

  static {
    registerDefaultInstance(Holder.class, DEFAULT_INSTANCE);
  }

  private Holder() {}
}
