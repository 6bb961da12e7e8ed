package unnamed;

/**
 * A factory of the component's metrics graph. Its product belongs to the metrics library, which
 * the app's code does not hold, so it hands out a stand-in that names the binding and keeps the
 * inputs unresolved.
 */
abstract class GraphFactory implements ProviderHolder {
    final int id;
    final ProviderHolder[] inputs;

    GraphFactory(int id, ProviderHolder... inputs) {
        this.id = id;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        return new LibraryBinding(this, id, inputs);
    }
}
