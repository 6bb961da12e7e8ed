// Stand-in for the injection library's factory interface (dagger.internal.Factory), the type of built set providers.
package unnamed;

public interface ProviderFactoryHolder extends ProviderHolder {
}
