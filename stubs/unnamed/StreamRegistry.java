// Stand-in for the RPC library's decompressor registry applied to a stream.
package unnamed;

public interface StreamRegistry {}
