package unnamed;

/** Provides a new Wi-Fi usability scorer. */
public final class ProviderFactory2SecondConstant implements ProviderHolder {
    public static final ProviderFactory2SecondConstant INSTANCE = new ProviderFactory2SecondConstant();

    @Override
    public WifiUsabilityScorer get() {
        return new WifiUsabilityScorer();
    }
}
