package unnamed;

public final class ReflectiveAdapter extends TypeAdapterBase {
  public ReflectiveAdapter(AdapterContext context, AdapterOptions options) {
    super(context, options);
  }

  @Override
  protected final AdapterInstance createInstance(AdapterContext context, AdapterOptions options) {
    return new ReflectiveAdapter(context, options, 0);
  }

  public ReflectiveAdapter(AdapterContext context, AdapterOptions options, int marker) {
    super(context, options, 0);
  }
}
