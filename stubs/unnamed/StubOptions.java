// Stand-in for the generated stub factory of the OpenRoaming profile service.
package unnamed;

public final class StubOptions implements AdapterProvider {
  /** The kind only tells the generated factories apart; the service has one kind of stub here. */
  public StubOptions(int kind) {}

  @Override
  public ServiceStub create(RpcChannel channel, AdapterOptions options) {
    return new ProfileServiceStub(channel, options);
  }
}
