/*
 * Pairs a CarrierWifiComponent with a Service field that stays null until it is assigned.
 */
package unnamed;

import android.app.Service;

public final class ServiceHolder {
  public final CarrierWifiComponent component;
  public Service service;

  public ServiceHolder(CarrierWifiComponent component) {
    this.component = component;
  }

}
