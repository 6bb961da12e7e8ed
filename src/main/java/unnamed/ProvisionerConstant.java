package unnamed;

/** Provides the clock the provisioner reads: the system clock. */
public final class ProvisionerConstant implements ProviderHolder {
    public static final ProvisionerConstant INSTANCE = new ProvisionerConstant();

    @Override
    public TimeSource get() {
        return new TimeSource();
    }
}
