/*
 * Provider that creates a new CrashSession on each call, resolving the session source now and
 * passing the second holder on as a lazy through ProviderUtils.logger.
 */
package unnamed;

public final class CrashSessionFactory implements Provider {
    private final ProviderHolder sessionSource;
    private final ProviderHolder clockProvider;

    public CrashSessionFactory(ProviderHolder providerHolder, ProviderHolder providerHolder2) {
        this.sessionSource = providerHolder;
        this.clockProvider = providerHolder2;
    }

    @Override
    public final CrashSession get() {
        SessionSource sessionSource = (SessionSource) this.sessionSource.get();
        return new CrashSession(sessionSource, ProviderUtils.logger(this.clockProvider));
    }
}
