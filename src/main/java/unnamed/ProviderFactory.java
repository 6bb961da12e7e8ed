/*
 * One binding factory class serves seven bindings: providerId picks what get builds from the three
 * held provider holders, and every call builds a new object. Per id, the holders are read
 * differently. Some are cast to concrete provider types, some are read through a field, and some
 * are passed on unresolved, so the holders supplied must match the id. The extra constructors take
 * the same holders in other orders. Their trailing array argument is never read and only keeps the
 * signatures apart.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ProviderFactory
    implements BindingFactory {
  /**
   * Chooses the branch in get; ids 0 to 5 each have a case and any other value takes the default.
   */
  private final int providerId;

  private final ProviderHolder contextProvider;

  private final ProviderHolder secondProvider;

  private final ProviderHolder thirdProvider;

  public ProviderFactory(
      ProviderHolder contextProvider,
      ProviderHolder secondProvider,
      ProviderHolder thirdProvider,
      int providerId) {
    this.providerId = providerId;
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // A holder of the wrong type for the chosen id fails with ClassCastException here, not at
    // construction.
    switch (providerId) {
      case 0:
        return new ProfilesLoader(
            (AccmDataManager) contextProvider.get(),
            (CarrierConfigHelper) secondProvider.get(),
            ((LocalConfigDataLoaderProvider) thirdProvider).get());
      case 1:
        return new AccmReportManager(
            ((ContextProvider) secondProvider).get(),
            (AccmServiceClient) contextProvider.get(),
            ((ContextTaskProvider) thirdProvider).get());
      case 2:
        return new WifiNetworkStateMonitor(
            ((ContextProvider) contextProvider).get(),
            (Looper) secondProvider.get(),
            (WifiUsabilityScorer) thirdProvider.get());
      case 3:
        // The context holder is passed as the holder itself, not its value, so DeferredExecutor
        // resolves it on its own.
        return new DeferredExecutor(
            (ScheduledExecutor) secondProvider.get(),
            (SharedState) thirdProvider.get(),
            contextProvider);
      case 4: {
        TaskSettings settings = ((TaskSettingsProvider) secondProvider).get();
        ActivityGate wrapped = ((OptionalProvider) contextProvider).getWrapped();
        // thirdProvider is handed over unresolved, while settings and the wrapped gate are read
        // now.
        return new ProvidedTask(wrapped, thirdProvider, settings);
      }
      case 5: {
        Object instance = ((FieldProviderHolder) thirdProvider).instance;
        // secondProvider is wrapped lazily, so its value is not fetched while the listener is
        // being built.
        LazyValue lazyValue = LazyProviders.lazy(secondProvider);
        return new ActivityListener(
            lazyValue, (ActivityGate) instance, (Executor) contextProvider.get());
      }
      default: {
        // Any id outside 0 to 5 reaches here. It reads a stored instance field from secondProvider
        // instead of calling get.
        Object instance = ((FieldProviderHolder) secondProvider).instance;
        RegistryDependency dependency = ((RegistryDependencyProvider) contextProvider).get();
        return new KeyedRegistry(
            dependency, ((NamedProviderMap) thirdProvider).delegate, (Map) instance);
      }
    }
  }

  /**
   * Same fields with the arguments in another order; byteMarker is never read.
   */
  public ProviderFactory(
      ProviderHolder secondProvider,
      ProviderHolder contextProvider,
      ProviderHolder thirdProvider,
      int providerId,
      byte[] byteMarker) {
    this.providerId = providerId;
    this.secondProvider = secondProvider;
    this.contextProvider = contextProvider;
    this.thirdProvider = thirdProvider;
  }

  public ProviderFactory(
      ProviderHolder thirdProvider,
      ProviderHolder secondProvider,
      ProviderHolder contextProvider,
      int providerId,
      int[] intMarker) {
    this.providerId = providerId;
    this.thirdProvider = thirdProvider;
    this.secondProvider = secondProvider;
    this.contextProvider = contextProvider;
  }

  public ProviderFactory(
      ProviderHolder secondProvider,
      ProviderHolder thirdProvider,
      ProviderHolder contextProvider,
      int providerId,
      short[] shortMarker) {
    this.providerId = providerId;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.contextProvider = contextProvider;
  }
}
