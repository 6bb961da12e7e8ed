// Stand-in for protobuf's message parser interface.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface MessageParser {
  LiteMessage parseFrom(byte[] bytes) throws InvalidProtoException;

  LiteMessage parseFrom(InputStream stream) throws IOException;
}
