// Stand-in for protobuf-lite's extendable message builder: put(extension, value) sets an extension.
package unnamed;

public class ExtendableEventBuilder extends EventBuilderList {
  public final ExtendableEventBuilder put(EventExtension extension, LiteMessage value) {
    if (!message.isMutable()) {
      makeMutable();
    }
    EventWrapper wrapper = (EventWrapper) message;
    LiteMapField extensions = wrapper.extensions.copy();
    extensions.put(extension.number, value);
    wrapper.extensions = extensions;
    return this;
  }
}
