/*
 * Unchecked exception for an invalid connect state; it carries only a message.
 */
package unnamed;

final class InvalidConnectStateException extends IllegalStateException {
  public InvalidConnectStateException(String message) {
    super(message);
  }
}
