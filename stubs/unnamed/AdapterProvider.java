// Stand-in for gRPC's stub factory: makes a service's stub for a channel and call options.
package unnamed;

public interface AdapterProvider {
  ServiceStub create(RpcChannel channel, AdapterOptions options);
}
