// Stand-in for the RPC library's deadline applied to a stream.
package unnamed;

public interface StreamDeadline {}
