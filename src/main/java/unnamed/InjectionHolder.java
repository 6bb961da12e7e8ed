/*
 * Carries a CarrierWifiComponent; BaseMonitorJobService casts its component to this type to reach
 * the providers it injects.
 */
package unnamed;

public final class InjectionHolder implements InjectedComponent {
  public CarrierWifiComponent component;

  public InjectionHolder() {}

  public InjectionHolder(CarrierWifiComponent component) {
    this();
    this.component = component;
  }
}
