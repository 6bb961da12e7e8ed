/*
 * Wraps one of several small actions in a single Consumer. An integer kind, fixed at construction,
 * picks the action, and two captured objects have types that depend on it. Kind 0 takes a URL and
 * writes it into the carrier config when MODIFY_PHONE_STATE is held and no IMSI key URL is preset.
 * Kind 1 takes a CarrierHelper and copies its carrier id, and optionally a priority, onto a
 * captured WifiNetworkSuggestion.Builder. Any other kind takes a ResultCallback and invokes it.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.os.PersistableBundle;

import java.util.Optional;
import java.util.function.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CarrierConfigConsumer implements Consumer {
  /**
   * Selects the branch in accept and so fixes what primary, secondary and the accepted argument
   * must be; a wrong pairing fails with a ClassCastException at the cast.
   */
  private final int kind;
  public final Object primary;
  public final Object secondary;

  /**
   * Stores the helper Optional as primary and the config Optional as secondary, the order kind 0
   * reads them back in.
   */
  public CarrierConfigConsumer(Optional carrierHelperOpt,
                               Optional carrierConfigOpt,
                               int kind) {
    this.kind = kind;
    primary = carrierHelperOpt;
    secondary = carrierConfigOpt;
  }

  @Override
  public final void accept(Object argument) {
    switch (kind) {
      case 0: // carrierHelperOpt, carrierConfigOpt; argument is the new IMSI key URL
        String newUrl = (String) argument;
        Optional carrierHelperOpt = (Optional) primary;
        Optional carrierConfigOpt = (Optional) secondary;
        // Both Optionals must be present, because get() on an empty Optional throws
        // NoSuchElementException before any permission check runs.
        CarrierHelper carrierHelper = (CarrierHelper) carrierHelperOpt.get();
        PersistableBundle carrierConfig = (PersistableBundle) carrierConfigOpt.get();
        boolean succeeded = true;
        if (!PermissionUtil.hasPermission(
                carrierHelper.context, "android.permission.MODIFY_PHONE_STATE")) {
          CarrierHelper.logger.atSevere().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "tryToOverrideImsiEncryptionKeyUrl", 379, "CarrierHelper.java")
              .log("No modify phone state permission to override imsi key.");
          // This is the only path that reports false; keeping a preset URL or overriding it both
          // leave succeeded true.
          succeeded = false;
        } else {
          String presetImsiKey = carrierConfig.getString("imsi_key_download_url_string");
          // A non-empty preset URL wins, so the new URL is applied only when the config leaves
          // that key unset or empty.
          if (!StringUtil.isEmpty(presetImsiKey)) {
            CarrierHelper.logger.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
                "tryToOverrideImsiEncryptionKeyUrl", 385, "CarrierHelper.java")
                .log("presetImsiKey is not empty, keep it as is.");
          } else {
            CarrierHelper.logger.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
                "tryToOverrideImsiEncryptionKeyUrl", 388, "CarrierHelper.java")
                .log("presetImsiKey is empty, override it");
    
            PersistableBundle overrideBundle = new PersistableBundle();
            overrideBundle.putString("imsi_key_download_url_string", newUrl);
            overrideBundle.putBoolean("allow_metered_network_for_cert_download_bool", true);
            overrideBundle.putInt("imsi_key_availability_int", 2);
            try {
              // Looks up the three-argument overrideConfig by reflection and passes true last,
              // which the success log calls a persistent override; any lookup or invocation
              // failure drops to the two-argument public overrideConfig.
              Class<?> carrierConfigManagerClass =
                  Class.forName("android.telephony.CarrierConfigManager");
              Method overrideConfigMethod = carrierConfigManagerClass
                  .getDeclaredMethod("overrideConfig", int.class, PersistableBundle.class,
                      boolean.class);
              overrideConfigMethod.setAccessible(true);
              overrideConfigMethod.invoke(
                  carrierHelper.carrierConfigManager,
                  carrierHelper.subscriptionId, overrideBundle, true);
              CarrierHelper.logger.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
                  "overrideCarrierConfig", 412, "CarrierHelper.java")
                  .log("override IMSI key URL succeeded persistently.");
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
              // Fall back to the non-persistent override.
              CarrierHelper.logger.atInfo().withCause(e).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
                  "overrideCarrierConfig", 417, "CarrierHelper.java")
                  .log("override IMSI key URL failed persistently, override it on first detection.");
              carrierHelper.carrierConfigManager.overrideConfig(carrierHelper.subscriptionId,
                  overrideBundle);
            }
          }
        }
        WifiUtil.LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
            "setCarrierWifiConfigs", 458, "WifiUtil.java")
            .log("override the IMSI encryption key URL result: %b", succeeded);
        return;
      // Example: a helper with carrier id 1234 and a profile that has a priority attribute give
      // the builder carrier id 1234, priority group 1234 and the profile's priority.
      case 1: // helper, wifiConfiguration, profile
        CarrierHelper helper = (CarrierHelper) argument;
        WifiNetworkSuggestion.Builder wifiConfiguration = (WifiNetworkSuggestion.Builder) primary;
        PasspointProfile profile = (PasspointProfile) secondary;
        wifiConfiguration.setCarrierId(helper.getCarrierId());
        if (profile.hasPriorityAttr()) {
          wifiConfiguration.setPriorityGroup(helper.getCarrierId()).setPriority(
              profile.getPriority());
        }
        return;
      // Kind 2 and any unlisted kind behave alike: the argument is a ResultCallback, only
      // onResult() is called, and primary and secondary are not read.
      case 2: // callback
        ResultCallback callback = (ResultCallback) argument;
        ResultHandler unusedHandler = ResultHandlers.DEFAULT;
        callback.onResult();
        return;
      default:
        ((ResultCallback) argument).onResult();
    }
  }

  /**
   * Returns a Consumer that runs this accept and then the given consumer with the same argument.
   */
  public final Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }

  /**
   * Takes secondary first and primary second, the reverse of the other constructor, so callers
   * must pass the arguments in this order.
   */
  public CarrierConfigConsumer(Object secondary, Object primary, int kind) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }
}
