// Stand-in for protobuf-lite's default-instance parser under the name the message classes give it.
package unnamed;

public final class DefaultProtoParser extends DefaultInstanceParser {
  public DefaultProtoParser(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
