// Stand-in for protobuf-lite's parser that builds messages from a default instance.
package unnamed;

public class DefaultInstanceParser implements MessageParser, Parser, ProtoParser {
  private final LiteMessage defaultInstance;

  public DefaultInstanceParser(LiteMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public final LiteMessage parseFrom(byte[] bytes) throws InvalidProtoException {
    LiteMessage message = LiteMessage.parsePartialFrom(
        defaultInstance, bytes, 0, bytes.length, ExtensionLookup.EMPTY);
    return LiteMessage.checkInitialized(message);
  }
}
