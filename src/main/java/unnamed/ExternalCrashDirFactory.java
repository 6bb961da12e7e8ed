/*
 * Provider that builds a new kind-1 CrashDir, which supplies the external storage root, from the
 * context holder on each call.
 */
package unnamed;

public final class ExternalCrashDirFactory implements Provider {
    private final ProviderHolder contextProvider;

    public ExternalCrashDirFactory(ProviderHolder providerHolder) {
        this.contextProvider = providerHolder;
    }

    @Override
    public final CrashDir get() {
        return new CrashDir(((ContextProvider) this.contextProvider).get(), 1);
    }
}
