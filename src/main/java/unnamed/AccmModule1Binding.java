package unnamed;

/** The two providers a worker of the download kind is built with. */
public final class AccmModule1Binding {
    public final ProviderHolder first;
    public final ProviderHolder second;

    public AccmModule1Binding(ProviderHolder first, ProviderHolder second) {
        this.first = first;
        this.second = second;
    }
}
