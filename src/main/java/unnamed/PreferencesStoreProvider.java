package unnamed;

/** A provider of the optional preferences store. */
public interface PreferencesStoreProvider extends ProviderHolder {
    @Override
    ActivityGate get();
}
