// Stand-in for protobuf-lite's message-or-builder interface that the message classes implement.
package unnamed;

public interface LiteMessageOrBuilder {}
