/*
 * A connection that can open further channels to a host and can report whether it is closed and
 * what its last error was.
 */
package unnamed;

public interface ResumableSession extends ConnectionBase {
  ConnectionBase openChannel(
      String targetHost,
      NetworkConfig networkConfig,
      boolean handshakeComplete,
      RequestContext context);

  boolean isClosed();

  Exception lastError();
}
