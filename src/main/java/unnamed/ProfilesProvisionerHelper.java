/*
 * Bundles a Context with the telephony, subscription and Wi-Fi system services looked up from it,
 * plus five injected collaborators, into one shared object. The services are resolved once, in the
 * constructor, so the Context must be usable by then. getSystemService can return null on a device
 * where a service is absent.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.time.Duration;

/**
 * Common util class for Profiles Provisioner.
 */
public final class ProfilesProvisionerHelper {
  public static final FluentLogger logger =
      FluentLogger.forClassName(
          "com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper");
  /**
   * Thirty seconds; package-visible and not read within this class.
   */
  static final Duration TIMEOUT = Duration.ofSeconds(30);
  public final Context context;
  public final TelephonyManager telephonyManager;
  public final SubscriptionManager subscriptionManager;
  public final WifiManager wifiManager;

  public final CarrierConfigHelper provisionerSettings;
  public final PackageManagerHelper profileSettings;
  public final ProvisionerStore profilesInfo;
  public final TimeSource clock;
  public final BackgroundScheduler scheduler;

  public ProfilesProvisionerHelper(
      Context context,
      CarrierConfigHelper provisionerSettings,
      PackageManagerHelper profileSettings,
      ProvisionerStore profilesInfo,
      TimeSource clock,
      BackgroundScheduler scheduler) {
    this.context = context;
    this.telephonyManager = context.getSystemService(TelephonyManager.class);
    this.subscriptionManager = context.getSystemService(SubscriptionManager.class);
    this.wifiManager = context.getSystemService(WifiManager.class);
    this.provisionerSettings = provisionerSettings;
    this.profileSettings = profileSettings;
    this.profilesInfo = profilesInfo;
    this.clock = clock;
    this.scheduler = scheduler;
  }
}
