package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.function.Consumer;


/**
 * Consumer which accept a CarrierHelper to set the carrier id of the WifiNetworkSuggestion builder
 * and, when the PasspointProfile has a priority attribute, the priority group (the carrier id) and
 * the priority taken from the PasspointProfile.
 */
public final class CarrierIdConsumer implements Consumer {

  public final PasspointProfile profile;
  public final WifiNetworkSuggestion.Builder builder;

  @Override
  public final void accept(Object o) {
      // Any input that is not a CarrierHelper throws ClassCastException.
      CarrierHelper carrierHelper = (CarrierHelper) o;
      int carrierId = carrierHelper.getCarrierId();
      WifiNetworkSuggestion.Builder builder = this.builder;
      builder.setCarrierId(carrierId);
      PasspointProfile passpointProfile = this.profile;
      // Priority group and priority are set only together, with the carrier id as the group.
      // Without the attribute the builder keeps its own defaults for both.
      if (passpointProfile.hasPriorityAttr()) {
          builder.setPriorityGroup(carrierHelper.getCarrierId()).setPriority(passpointProfile.getPriority());
      }
  }

  public CarrierIdConsumer(
          PasspointProfile profile,
          WifiNetworkSuggestion.Builder builder
  ) {
      this.profile = profile;
      this.builder = builder;
  }

  public final Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
  }
}
