// Stand-in for a library message that Payload holds; no field of it is read or set.
package unnamed;

public final class PayloadVariant extends LiteMessage implements LiteMessageOrBuilder {
  public static final PayloadVariant DEFAULT_INSTANCE = new PayloadVariant();

  static {
    registerDefaultInstance(PayloadVariant.class, DEFAULT_INSTANCE);
  }

  private PayloadVariant() {}
}
