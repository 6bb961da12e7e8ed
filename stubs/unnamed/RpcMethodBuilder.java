// Stand-in for gRPC's method descriptor builder: its callers set the fields, then build.
package unnamed;

public final class RpcMethodBuilder {
  public RpcMethodType type;
  public String fullMethodName;
  public ProtoMarshaller requestMarshaller;
  public ProtoMarshaller responseMarshaller;
  // Marks the method's calls for local tracing; this stand-in traces nothing.
  boolean sampledToLocalTracing;

  RpcMethodBuilder() {}

  public RpcMethodBuilder setSampledToLocalTracing() {
    this.sampledToLocalTracing = true;
    return this;
  }

  public RpcMethod build() {
    return new RpcMethod(this);
  }
}
