// Stand-in for protobuf-lite's message builder under the name the message classes create.
package unnamed;

public class ExtendableMessageBuilder extends MessageBuilder {
  public ExtendableMessageBuilder(Object... unused) {}
}
