package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.os.PersistableBundle;

import java.util.Optional;

import java.util.function.Consumer;

/** Consumer whose action is chosen by {@code kind}. */
public final class ConfigConsumer implements Consumer {

  private final int kind;
  public final Object target;
  public final Object data;

  /**
   * Stores the helper as target and the config as data. The other constructor takes data before
   * target.
   */
  public ConfigConsumer(Optional carrierHelper, Optional config, int kind) {
    this.kind = kind;
    this.target = carrierHelper;
    this.data = config;
  }

  public ConfigConsumer(Object data, Object target, int kind) {
    this.kind = kind;
    this.data = data;
    this.target = target;
  }

  @Override
  public void accept(Object o) {
    // Kind 0 expects a String and two non-empty Optionals, since get() throws on an empty one.
    if (kind == 0) {
      // Overrides the IMSI encryption key URL of the carrier with the given one.
      String url = (String) o;
      CarrierHelper carrierHelper = (CarrierHelper) ((Optional) target).get();
      PersistableBundle config = (PersistableBundle) ((Optional) data).get();
      boolean result = carrierHelper.tryToOverrideImsiEncryptionKeyUrl(url, config);
      WifiUtil.LOG.atInfo().log(
          "override the IMSI encryption key URL result: %b", result);
    } else if (kind == 1) {
      // Binds the suggestion to the carrier, with the profile's priority if it has one.
      CarrierHelper carrierHelper = (CarrierHelper) o;
      // Here o is the helper, target the builder and data the profile. The carrier id also serves
      // as the priority group.
      int carrierId = carrierHelper.getSimCarrierId();
      WifiNetworkSuggestion.Builder builder = (WifiNetworkSuggestion.Builder) target;
      builder.setCarrierId(carrierId);
      PasspointProfile profile = (PasspointProfile) data;
      if (profile.hasPriority()) {
        builder.setPriorityGroup(carrierHelper.getSimCarrierId()).setPriority(profile.getPriority());
      }
    } else if (kind == 2) {
      // Kinds other than 0, 1 and 2 fall to the last branch, which makes the same call on o.
      Supplier task = (Supplier) o;
      bqk ignored = bqw.a;
      task.get();
    } else {
      ((Supplier) o).get();
    }
  }
}
