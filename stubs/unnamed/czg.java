// Stand-in for protobuf-lite's message schema under the name its callers use: k merges, f freezes.
package unnamed;

import java.io.IOException;

/** k merges the binary form into a message, f freezes it. */
public final class czg extends MessageSchema {
  czg() {}

  public void k(LiteMessage message, ProtoInputReader reader, ExtensionLookup extensions)
      throws IOException {
    mergeFrom(message, reader, extensions);
  }

  public void f(LiteMessage message) {
    makeImmutable(message);
  }
}
