// Stand-in for protobuf-lite's extendable message base under the name the message classes extend.
package unnamed;

public abstract class ExtendableMessage extends ProtoMessageBase {}
