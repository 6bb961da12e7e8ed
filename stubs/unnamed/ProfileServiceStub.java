// Stand-in for the generated stub of the OpenRoaming profile service.
package unnamed;

public final class ProfileServiceStub extends ServiceStub {
  ProfileServiceStub(RpcChannel channel, AdapterOptions callOptions) {
    super(channel, callOptions);
  }

  @Override
  protected ServiceStub createInstance(RpcChannel channel, AdapterOptions callOptions) {
    return new ProfileServiceStub(channel, callOptions);
  }
}
