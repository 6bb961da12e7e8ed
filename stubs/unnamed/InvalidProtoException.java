// Stand-in for protobuf's invalid-message exception: thrown for damaged message bytes.
package unnamed;

import java.io.IOException;

public class InvalidProtoException extends IOException {
  public boolean thrownFromInputStream;

  public InvalidProtoException(String message) {
    super(message);
  }

  public InvalidProtoException(Exception cause) {
    super(cause.getMessage(), cause);
  }
}
