// Stand-in for protobuf-lite's message-or-builder interface, under the messages' name for it.
package unnamed;

public interface LiteMessageView extends LiteMessageOrBuilder {}
