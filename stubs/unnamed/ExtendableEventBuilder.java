// Stand-in for protobuf-lite's extendable message builder: put(extension, value) sets an extension.
package unnamed;

public class ExtendableEventBuilder extends EventBuilderList {
  public final ExtendableEventBuilder put(EventExtension extension, LiteMessage value) {
    EventWrapper wrapper = (EventWrapper) mutableInstance();
    LiteMapField extensions = wrapper.extensions.copy();
    extensions.put(extension.number, value);
    wrapper.extensions = extensions;
    return this;
  }
}
