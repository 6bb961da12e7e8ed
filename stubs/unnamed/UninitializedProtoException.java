// Stand-in for protobuf's uninitialized-message exception.
package unnamed;

public class UninitializedProtoException extends RuntimeException {
  public UninitializedProtoException(LiteMessage message) {
    // Protobuf's lite exception names no class; this stub adds one.
    super("Message was missing required fields: " + message.getClass().getName());
  }

  public InvalidProtoException asInvalidProtoException() {
    return new InvalidProtoException(getMessage());
  }
}
