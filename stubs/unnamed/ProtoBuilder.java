// Stand-in for protobuf-lite's message builder under the name the message classes create.
package unnamed;

public class ProtoBuilder extends MessageBuilder {
  public ProtoBuilder(Object... unused) {}
}
