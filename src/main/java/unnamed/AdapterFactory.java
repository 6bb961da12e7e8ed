/*
 * Builds a ServiceStub for a channel and options: kind 0 yields a MapAdapter, and any other kind
 * yields a ReflectiveAdapter.
 */
package unnamed;

public final class AdapterFactory implements AdapterProvider {
  private final int kind;

  public AdapterFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final ServiceStub create(RpcChannel context, AdapterOptions options) {
    int i = kind;
    if (i != 0) {
      return new ReflectiveAdapter(context, options);
    }
    return new MapAdapter(context, options);
  }
}
