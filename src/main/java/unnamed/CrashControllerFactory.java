/*
 * Provider that builds a new CrashController on each get call from seven provider holders,
 * resolving the sink, both crash directories, the executor and the subscription right away and
 * handing the rest on as lazies.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CrashControllerFactory implements Provider {
    private final ProviderHolder primaryDirProvider;
    private final ProviderHolder secondaryDirProvider;
    private final ProviderHolder subscriptionProvider;
    private final ProviderHolder schedulerProvider;
    private final ProviderHolder notifiedProvider;
    private final ProviderHolder executorProvider;
    private final ProviderHolder sinkProvider;

    public CrashControllerFactory(ProviderHolder providerHolder, ProviderHolder providerHolder2, ProviderHolder providerHolder3, ProviderHolder providerHolder4, ProviderHolder providerHolder5, ProviderHolder providerHolder6, ProviderHolder providerHolder7) {
        this.sinkProvider = providerHolder;
        this.primaryDirProvider = providerHolder2;
        this.secondaryDirProvider = providerHolder3;
        this.executorProvider = providerHolder4;
        this.schedulerProvider = providerHolder5;
        this.subscriptionProvider = providerHolder6;
        this.notifiedProvider = providerHolder7;
    }

    @Override
    public final CrashController get() {
        // Positions matter: the holder kept as schedulerProvider is wrapped by
        // ProviderUtils.logger and reaches the subscription, while the one kept as
        // notifiedProvider is passed last and becomes the controller's scheduler, which is read as
        // CrashConfig.
        return new CrashController(((CrashSink_Factory) this.sinkProvider).get(), ((InternalCrashDirFactory) this.primaryDirProvider).get(), ((ExternalCrashDirFactory) this.secondaryDirProvider).get(), (Executor) this.executorProvider.get(), ProviderUtils.logger(this.schedulerProvider), ((SubscriptionProvider) this.subscriptionProvider).get(), this.notifiedProvider);
    }
}
