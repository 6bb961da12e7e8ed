/*
 * ServiceStub variant that AdapterFactory returns for any non-zero kind; createInstance goes
 * through the marker constructor.
 */
package unnamed;

public final class ReflectiveAdapter extends ServiceStub {
  public ReflectiveAdapter(RpcChannel context, AdapterOptions options) {
    super(context, options);
  }

  @Override
  protected final ServiceStub createInstance(RpcChannel context, AdapterOptions options) {
    return new ReflectiveAdapter(context, options, 0);
  }

  /**
   * The marker is ignored, and 0 is always passed to the superclass.
   */
  public ReflectiveAdapter(RpcChannel context, AdapterOptions options, int marker) {
    super(context, options, 0);
  }
}
