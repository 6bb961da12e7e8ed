package unnamed;

/** Provides the background scheduler that the provisioner helper keeps. */
public final class SixProviderFactory1Constant implements ProviderHolder {
    public static final SixProviderFactory1Constant INSTANCE = new SixProviderFactory1Constant();

    private SixProviderFactory1Constant() {}

    @Override
    public BackgroundScheduler get() {
        return new BackgroundScheduler();
    }
}
