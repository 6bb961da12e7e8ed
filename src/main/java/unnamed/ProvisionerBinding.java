package unnamed;

/** The three providers a worker of the provisioning kind is built with. */
public final class ProvisionerBinding {
    public final ProviderHolder first;
    public final ProviderHolder second;
    public final ProviderHolder third;

    public ProvisionerBinding(ProviderHolder first, ProviderHolder second, ProviderHolder third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
