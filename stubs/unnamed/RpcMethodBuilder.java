// Stand-in for gRPC's method descriptor builder: its callers set the fields, then build.
package unnamed;

public final class RpcMethodBuilder {
  public RpcMethodType type;
  public String fullMethodName;
  public ProtoMarshaller requestMarshaller;
  public ProtoMarshaller responseMarshaller;
  RpcMethodBuilder() {}

  /** Marks the method's calls for local tracing; this stand-in traces nothing. */
  public RpcMethodBuilder setSampledToLocalTracing() {
    return this;
  }

  public RpcMethod build() {
    return new RpcMethod(this);
  }
}
