/*
 * Unchecked exception for an invalid provisioning state; it carries only a message.
 */
package unnamed;

final class InvalidProvisionStateException extends IllegalStateException {
  public InvalidProvisionStateException(String message) {
    super(message);
  }
}
