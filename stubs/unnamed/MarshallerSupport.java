// Stand-in for gRPC's protobuf-lite utilities: the marshaller of a message type.
package unnamed;

public final class MarshallerSupport {
  /** Read by callers before they make marshallers, so that this class is loaded first. */
  public static final int initValue = 0;

  private MarshallerSupport() {}

  public static ProtoMarshaller marshaller(LiteMessage defaultInstance) {
    return new ProtoMarshaller(defaultInstance);
  }
}
