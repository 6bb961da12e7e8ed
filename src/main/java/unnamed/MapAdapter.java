/*
 * ServiceStub variant that AdapterFactory picks for kind 0; createInstance builds fresh instances.
 */
package unnamed;

public final class MapAdapter extends ServiceStub {
  public MapAdapter(RpcChannel context, AdapterOptions options) {
    super(context, options);
  }

  @Override
  protected final ServiceStub createInstance(RpcChannel context, AdapterOptions options) {
    return new MapAdapter(context, options, 0);
  }

  /**
   * The marker is ignored; 0 is always handed to the superclass.
   */
  public MapAdapter(RpcChannel context, AdapterOptions options, int marker) {
    super(context, options, 0);
  }
}
