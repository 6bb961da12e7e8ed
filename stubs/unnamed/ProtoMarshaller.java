// Stand-in for gRPC's protobuf-lite marshaller: a message type's bytes on the wire, both ways.
package unnamed;

public final class ProtoMarshaller {
  private final LiteMessage defaultInstance;

  public ProtoMarshaller(LiteMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  public byte[] toBytes(Object message) {
    return ((LiteMessage) defaultInstance.getClass().cast(message)).toByteArray();
  }

  public LiteMessage parse(byte[] bytes) throws InvalidProtoException {
    return LiteMessage.checkInitialized(
        LiteMessage.parseFrom(defaultInstance, bytes, 0, bytes.length, ExtensionLookup.EMPTY));
  }
}
