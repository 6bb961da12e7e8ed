// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class Batch extends LiteMessage implements LiteMessageOrBuilder {
  public static final Batch DEFAULT_INSTANCE = new Batch();

  static {
    registerDefaultInstance(Batch.class, DEFAULT_INSTANCE);
  }

  private Batch() {}
}
