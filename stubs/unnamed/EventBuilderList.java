// Stand-in for protobuf-lite's message builder, as the diagnostic logger names it.
package unnamed;

/** message is the instance; makeMutable() copies it on write. */
public class EventBuilderList extends MessageBuilder {
  public LiteMessage message;

  public EventBuilderList(Object... unused) {}

  @Override
  void setInstance(LiteMessage instance) {
    super.setInstance(instance);
    this.message = instance;
  }

  public final void makeMutable() {
    copyOnWrite();
  }

  /** Adds the extras to the event details being built. */
  public final EventBuilderList append(Iterable<?> extras) {
    if (!message.isMutable()) {
      makeMutable();
    }
    EventDetails details = (EventDetails) message;
    details.extras = LiteMessage.modifiable(details.extras);
    for (Object extra : extras) {
      details.extras.add(extra);
    }
    return this;
  }

  /** Adds a cause's frame to the exception chain being built. */
  public final EventBuilderList appendFrame(ExceptionFrameBuilder frame) {
    if (!message.isMutable()) {
      makeMutable();
    }
    ExceptionChainProto chain = (ExceptionChainProto) message;
    chain.causes = LiteMessage.modifiable(chain.causes);
    chain.causes.add(frame.build());
    return this;
  }
}
