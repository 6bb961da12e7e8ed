/*
 * Pairs a fixed component with a public service field left null until assigned.
 */
package unnamed;

import android.app.Service;

public final class ServiceComponentBuilder {
  public final CarrierWifiComponent component;
  public Service service;

  public ServiceComponentBuilder(CarrierWifiComponent component) {
    this.component = component;
  }

}
