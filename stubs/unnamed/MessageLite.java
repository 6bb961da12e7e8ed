// Stand-in for protobuf-lite's message interface, named as its callers use it.
package unnamed;

public interface MessageLite extends LiteMessageOrBuilder {}
