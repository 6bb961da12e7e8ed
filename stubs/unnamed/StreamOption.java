// Stand-in for an RPC library option applied to a stream.
package unnamed;

public interface StreamOption {}
