package unnamed;

/** A provider of the shared state that holds the optional executor override. */
public interface SharedStateFactory extends ProviderHolder {
    @Override
    SharedState get();
}
