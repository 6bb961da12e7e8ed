// Stand-in for the RPC library's buffer of received bytes.
package unnamed;

public interface DataBuffer {}
