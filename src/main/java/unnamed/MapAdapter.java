package unnamed;

public final class MapAdapter extends TypeAdapterBase {
  public MapAdapter(AdapterContext context, AdapterOptions options) {
    super(context, options);
  }

  @Override
  protected final AdapterInstance createInstance(AdapterContext context, AdapterOptions options) {
    return new MapAdapter(context, options, 0);
  }

  public MapAdapter(AdapterContext context, AdapterOptions options, int marker) {
    super(context, options, 0);
  }
}
