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
    EventDetails details = (EventDetails) mutableInstance();
    details.extras = appended(details.extras, extras);
    return this;
  }

  /** Adds a cause's frame to the exception chain being built. */
  public final EventBuilderList appendFrame(ExceptionFrameBuilder frame) {
    ExceptionChainProto chain = (ExceptionChainProto) mutableInstance();
    chain.causes = LiteMessage.modifiable(chain.causes);
    chain.causes.add(frame.build());
    return this;
  }
}
