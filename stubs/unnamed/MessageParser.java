// Stand-in for protobuf's message parser interface.
package unnamed;

public interface MessageParser {
  LiteMessage parseFrom(byte[] bytes) throws InvalidProtoException;
}
