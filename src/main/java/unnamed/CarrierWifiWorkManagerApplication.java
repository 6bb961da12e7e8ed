/*
 * Application whose component comes from an AppComponentManager built with this instance.
 * injectMembers fills the reaper and lifecycle fields of GwpWorkManagerApplication from that
 * component.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.GwpWorkManagerApplication;

public class CarrierWifiWorkManagerApplication extends CarrierWifiBaseApplication implements ComponentOwner {

  private boolean injected = false;
  private final AppComponentManager componentManager = new AppComponentManager(new ComponentSupplier(this));

  /** Returns the application's component. */
  @Override
  public final Object getComponent() {
    return componentManager.component();
  }

  /** Injects the application's members once. */
  public final void injectMembers() {
    // The flag makes repeat calls do nothing, so the reaper is built only once.
    if (!this.injected) {
      this.injected = true;
      final CarrierWifiComponent component = (CarrierWifiComponent) getComponent();
      // Because of this cast, injectMembers works only when this object is a
      // GwpWorkManagerApplication; otherwise it throws ClassCastException.
      GwpWorkManagerApplication application = (GwpWorkManagerApplication) this;
      Context context = (Context) component.context.applicationContext;
      final ProcessScheduler controller = (ProcessScheduler) component.controllerProvider.get();
      application.reaper = new ProcessReaper(
          context,
          controller);
      application.lifecycle = (AppLifecycle) component.lifecycleProvider.get();
    }
  }

}
