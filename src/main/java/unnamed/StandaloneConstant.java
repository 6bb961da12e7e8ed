package unnamed;

/** Provides the Wi-Fi scorer's default model, the logistic one. */
public final class StandaloneConstant implements ProviderHolder {
    public static final StandaloneConstant INSTANCE = new StandaloneConstant();

    private StandaloneConstant() {}

    @Override
    public LogisticScoreModel get() {
        return new LogisticScoreModel();
    }
}
