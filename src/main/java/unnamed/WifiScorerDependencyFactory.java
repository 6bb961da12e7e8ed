package unnamed;

/** Provides the preferences helper the Wi-Fi scorer manager reads. */
public final class WifiScorerDependencyFactory implements ProviderHolder {
    public static final WifiScorerDependencyFactory INSTANCE = new WifiScorerDependencyFactory();

    @Override
    public PrefsHelper get() {
        return new PrefsHelper((char[]) null);
    }
}
