// Stand-in for protobuf-lite's message interface under the name its callers use: every message is one.
package unnamed;

public interface ciq extends LiteMessageOrBuilder {}
