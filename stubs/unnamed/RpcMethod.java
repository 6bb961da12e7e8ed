// Stand-in for gRPC's method descriptor: a remote method's full name, type and message marshallers.
package unnamed;

public final class RpcMethod {
  public final RpcMethodType type;
  public final String fullMethodName;
  public final ProtoMarshaller requestMarshaller;
  public final ProtoMarshaller responseMarshaller;

  RpcMethod(RpcMethodBuilder builder) {
    this.type = builder.type;
    this.fullMethodName = builder.fullMethodName;
    this.requestMarshaller = builder.requestMarshaller;
    this.responseMarshaller = builder.responseMarshaller;
  }

  public static RpcMethodBuilder newBuilder() {
    return new RpcMethodBuilder();
  }

  /** "service/method", the name a server knows the method by. */
  public static String fullMethodName(String serviceName, String methodName) {
    return serviceName + "/" + methodName;
  }
}
