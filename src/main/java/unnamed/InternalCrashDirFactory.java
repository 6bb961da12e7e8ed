/*
 * Provider that builds a new kind-0 CrashDir, supplying the app-private crash folder, from the
 * context holder on each call.
 */
package unnamed;

public final class InternalCrashDirFactory implements Provider {
    private final ProviderHolder contextProvider;

    public InternalCrashDirFactory(ProviderHolder providerHolder) {
        this.contextProvider = providerHolder;
    }

    @Override
    public final CrashDir get() {
        return new CrashDir(((ContextProvider) this.contextProvider).get(), 0);
    }
}
