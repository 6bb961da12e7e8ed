package unnamed;

/** Provides the optional preferences store as it is bound. */
public final class SharedInputAdapter implements PreferencesStoreProvider {
    private final ProviderHolder store;

    public SharedInputAdapter(ProviderHolder store) {
        this.store = store;
    }

    @Override
    public ActivityGate get() {
        return (ActivityGate) store.get();
    }
}
