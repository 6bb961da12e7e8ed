// Stand-in for protobuf-lite's message-or-builder interface under the name the message classes give it.
package unnamed;

public interface cys extends LiteMessageOrBuilder {}
