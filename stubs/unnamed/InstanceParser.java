// Stand-in for protobuf-lite's default-instance parser under the name the message classes give it.
package unnamed;

public final class InstanceParser extends DefaultInstanceParser {
  public InstanceParser(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
