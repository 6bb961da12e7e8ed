// Stand-in for protobuf-lite's message builder, as the diagnostic logger names it.
package unnamed;

/** message is the instance. */
public class EventBuilderList extends MessageBuilder {
  public LiteMessage message;

  public EventBuilderList(Object... unused) {}

  @Override
  void setInstance(LiteMessage instance) {
    super.setInstance(instance);
    this.message = instance;
  }

  /** Adds the extras to the event details being built. */
  public final EventBuilderList append(Iterable<?> extras) {
    EventDetails details = (EventDetails) mutableInstance();
    details.extras = appended(details.extras, extras);
    return this;
  }

  /** Adds a cause's frame to the exception chain being built. */}
