// Stand-in for protobuf-lite's message builder, named as its caller uses it.
package unnamed;

/** b is the instance, l() copies it on write, i() builds it. */
public class dvg extends MessageBuilder {
  public LiteMessage b;

  public dvg(Object... unused) {}

  @Override
  void setInstance(LiteMessage message) {
    super.setInstance(message);
    this.b = message;
  }

  public final void l() {
    copyOnWrite();
  }

  public final <T extends LiteMessage> T i() {
    return build();
  }
}
