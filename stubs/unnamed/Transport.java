// Stand-in for the RPC library's client transport as its keepalive shuts it down.
package unnamed;

public interface Transport {
    void shutdown(CallStatus status);
}
