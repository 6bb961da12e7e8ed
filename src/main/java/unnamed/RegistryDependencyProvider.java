package unnamed;

/** A provider of the startup registry's dependency. */
public interface RegistryDependencyProvider extends ProviderHolder {
    @Override
    RegistryDependency get();
}
