/*
 * Builds a new ProfilesProvisioner from eight provider holders on each get call. Field names do
 * not always match what the holders supply; the casts in get show the actual types. For example,
 * profileStoreProvider yields the ProfilesLoader and loaderProvider the AccmDataManager.
 */
package unnamed;

public final class ProvisionerFactory
    implements BindingFactory {

  private final ProviderHolder contextProvider;

  private final ProviderHolder profilesInfoProvider;

  private final ProviderHolder profileStoreProvider;

  private final ProviderHolder helperProvider;

  private final ProviderHolder clockProvider;

  private final ProviderHolder passpointProvider;

  private final ProviderHolder settingsProvider;

  private final ProviderHolder loaderProvider;

  public ProvisionerFactory(
      ProviderHolder contextProvider,
      ProviderHolder profilesInfoProvider,
      ProviderHolder profileStoreProvider,
      ProviderHolder helperProvider,
      ProviderHolder clockProvider,
      ProviderHolder passpointProvider,
      ProviderHolder settingsProvider,
      ProviderHolder loaderProvider) {
    this.contextProvider = contextProvider;
    this.profilesInfoProvider = profilesInfoProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.helperProvider = helperProvider;
    this.clockProvider = clockProvider;
    this.passpointProvider = passpointProvider;
    this.settingsProvider = settingsProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public final Object get() {
    // Each holder is resolved on every call and cast to the type expected in that argument
    // position, so a holder of the wrong type fails with ClassCastException here.
    return new ProfilesProvisioner(((ContextProvider) contextProvider).get(), (ProvisionerStore) profilesInfoProvider.get(), (ProfilesLoader) profileStoreProvider.get(), (ProfilesProvisionerHelper) helperProvider.get(), (TimeSource) clockProvider.get(), (AccmReportManager) passpointProvider.get(), (TaskScheduler) settingsProvider.get(), (AccmDataManager) loaderProvider.get());
  }
}
