/*
 * Returns the fixed name "TLS" for any argument; CallbackBridge uses it in its unhandled-port
 * message.
 */
package unnamed;

final class TlsProtocol {
  public static String name(int i) {
         return "TLS";
  }
}
