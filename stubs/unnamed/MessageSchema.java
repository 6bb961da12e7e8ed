// Stand-in for protobuf-lite's message schema: merges the binary form, freezes a message.
package unnamed;

import java.io.IOException;

public class MessageSchema {
  MessageSchema() {}

  public final void mergeFrom(
      LiteMessage message, ProtoInputReader reader, ExtensionLookup extensions) throws IOException {
    if (!message.isMutable()) {
      throw new IllegalArgumentException("Mutating immutable message: " + message);
    }
    message.mergeFrom(reader.input, 0);
  }

  public final void makeImmutable(LiteMessage message) {
    message.makeImmutable();
  }
}
