// Stand-in for protobuf-lite's message base under the name the message classes extend.
package unnamed;

public abstract class ProtoMessage extends LiteMessage {}
