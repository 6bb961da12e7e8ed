// Stand-in for protobuf-lite's default-instance parser under the name the message classes give it.
package unnamed;

public final class DefaultMessageParser extends DefaultInstanceParser {
  public DefaultMessageParser(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
