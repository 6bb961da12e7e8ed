// Stand-in for the RPC library's reason a transport is shut down.
package unnamed;

public enum ShutdownReason {
    SUBCHANNEL_SHUTDOWN
}
