/*
 * Service base that lazily creates one ServiceComponentHolder per instance. On the first onCreate,
 * it fills the WifiScorerService fields from the component before the platform's onCreate runs.
 */
package unnamed;

import android.app.Service;
import android.os.Looper;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

/**
 * A base class that an object must extend in order to receive Dagger injection.
 */
public abstract class InjectableWifiScorerService extends Service implements ComponentManager {

  private volatile ServiceComponentHolder componentHolder;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public final Object getInjector() {
    // Double-checked creation: the volatile field and a second null check under the lock keep
    // racing callers to a single holder.
    if (this.componentHolder == null) {
      synchronized (this.lock) {
        if (this.componentHolder == null) {
          this.componentHolder = new ServiceComponentHolder(this);
        }
      }
    }
    return componentHolder.getInjector();
  }

  @Override
  public void onCreate() {
    // The injected flag limits field injection to the first onCreate call on this instance.
    if (!this.injected) {
      this.injected = true;
      Object obj = getInjector();
      // Casts this to the concrete WifiScorerService, so any other subclass fails here with
      // ClassCastException.
      WifiScorerService service = (WifiScorerService) this;
      CarrierWifiComponent component = ((ComponentHolder) obj).component;
      service.looper = (Looper) component.providerFactory2FirstInput.get();
      service.wifiScanner = component.createWifiScanner();
      service.modelPreferences = AbsentOptional.INSTANCE;
      ProviderHolder firstProvider = component.standaloneConstant;
      ProviderHolder secondProvider = component.randomForestModelLoader;
      service.modelFactory = new WifiUsabilityClassifierFactory(firstProvider, secondProvider);
      service.statsCollector = (WifiUsabilityScorer) component.providerFactory2SecondInput.get();
      service.networkMonitor = (WifiNetworkStateMonitor) component.providerFactory2.get();
      service.scheduler = component.wifiScorerManager();
    }
    // Runs after injection so every field above is set before the superclass onCreate runs.
    super.onCreate();
  }
}
