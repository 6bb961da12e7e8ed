/*
 * Injects the application on its first onCreate through the component that generatedComponent
 * returns, before the superclass onCreate runs.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.GwpWorkManagerApplication;

public class InjectingApplication extends BaseApplication implements GeneratedComponentManager {
  private boolean injected = false;
  private final cip componentManager =
      new cip(new ApplicationComponentSupplier(this));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a second onCreate skips injection even if the first
      // injection threw.
      injected = true;
      ((CarrierWifiComponent)generatedComponent()).injectApplication((GwpWorkManagerApplication)this);
    }
    super.onCreate();
  }
}
