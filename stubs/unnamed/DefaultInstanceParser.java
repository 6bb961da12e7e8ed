// Stand-in for protobuf-lite's parser that builds messages from a default instance.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DefaultInstanceParser implements MessageParser, Parser, ProtoParser, cyy, cgf {
  private final LiteMessage defaultInstance;

  public DefaultInstanceParser(LiteMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public final LiteMessage parseFrom(byte[] bytes) throws InvalidProtoException {
    return LiteMessage.checkInitialized(
        LiteMessage.parsePartialFrom(defaultInstance, bytes, 0, bytes.length, ExtensionLookup.EMPTY));
  }

  @Override
  public final LiteMessage parseFrom(InputStream stream) throws IOException {
    return LiteMessage.parseFrom(defaultInstance, stream);
  }
}
