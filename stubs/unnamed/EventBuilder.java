// Stand-in for protobuf-lite's message builder under the name the message classes create.
package unnamed;

public class EventBuilder extends MessageBuilder {
  public EventBuilder(Object... unused) {}
}
