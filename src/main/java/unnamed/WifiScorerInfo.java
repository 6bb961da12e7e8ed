/*
 * Captures the device conditions that affect the Wi-Fi scorer: permission grants, whether a wifi
 * mainline module at or above a version threshold is present, whether another package can post
 * usability scores, a resource overlay, three flag values from WifiScorerFlags, a polling interval
 * and telephony support. create fills a WifiScorerInfoBuilder one property at a time and marks
 * each in a bit mask. Once every bit is set and the flag list is non-null, it copies the builder
 * into the all-arguments constructor. equals and hashCode cover all fourteen properties, and
 * toString shows the flag list as its mode name followed by its entries.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;


import java.util.Iterator;

public final class WifiScorerInfo {

  private static final FluentLogger logger = FluentLogger
      .forClass("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo");

  /**
   * create fills each boolean below from a permission check, package scan, resource, flag or
   * feature query; the no-argument constructor leaves them all false.
   */
  public boolean hasLocationHardwarePermission;
  public boolean hasWifiUpdateUsabilityStatsScorePermission;
  public boolean hasManageWifiNetworkSelectionPermission;
  public boolean hasInteractAcrossUsersPermission;
  public boolean hasChangeComponentEnabledStatePermission;
  public boolean hasRequiredWifiMainlineModule;
  public boolean hasRequiredAndroidOs;
  public boolean hasAnotherExternalScorer;
  public boolean mlScorerForceEnableResourceOverlay;
  public boolean featureEnablePhFlag;
  public boolean enableToReplaceAospScorerPhFlag;
  /**
   * The only object-typed property: create requires it to be non-null, and equals, hashCode and
   * toString all call methods on it.
   */
  public DeviceAdapterList replaceExternalScorerPhFlag;
  /**
   * Stored exactly as passed to create, with no range check.
   */
  public long pollingIntervalMs;
  public boolean hasTelephonyFeature;

  public WifiScorerInfo(
      boolean hasLocationHardwarePermission,
      boolean hasWifiUpdateUsabilityStatsScorePermission,
      boolean hasManageWifiNetworkSelectionPermission,
      boolean hasInteractAcrossUsersPermission,
      boolean hasChangeComponentEnabledStatePermission,
      boolean hasRequiredWifiMainlineModule,
      boolean hasRequiredAndroidOs,
      boolean hasAnotherExternalScorer,
      boolean mlScorerForceEnableResourceOverlay,
      boolean featureEnablePhFlag,
      boolean enableToReplaceAospScorerPhFlag,
      DeviceAdapterList replaceExternalScorerPhFlag,
      long pollingIntervalMs,
      boolean hasTelephonyFeature) {
    // this() runs an empty constructor, and every field is then assigned directly from its
    // argument in declaration order.
    this();
    this.hasLocationHardwarePermission = hasLocationHardwarePermission;
    this.hasWifiUpdateUsabilityStatsScorePermission = hasWifiUpdateUsabilityStatsScorePermission;
    this.hasManageWifiNetworkSelectionPermission = hasManageWifiNetworkSelectionPermission;
    this.hasInteractAcrossUsersPermission = hasInteractAcrossUsersPermission;
    this.hasChangeComponentEnabledStatePermission = hasChangeComponentEnabledStatePermission;
    this.hasRequiredWifiMainlineModule = hasRequiredWifiMainlineModule;
    this.hasRequiredAndroidOs = hasRequiredAndroidOs;
    this.hasAnotherExternalScorer = hasAnotherExternalScorer;
    this.mlScorerForceEnableResourceOverlay = mlScorerForceEnableResourceOverlay;
    this.featureEnablePhFlag = featureEnablePhFlag;
    this.enableToReplaceAospScorerPhFlag = enableToReplaceAospScorerPhFlag;
    this.replaceExternalScorerPhFlag = replaceExternalScorerPhFlag;
    this.pollingIntervalMs = pollingIntervalMs;
    this.hasTelephonyFeature = hasTelephonyFeature;
  }

  public WifiScorerInfo() {
  }

  /**
   * Property "hasLocationHardwarePermission".
   */
  public final boolean getHasLocationHardwarePermission() {
    return hasLocationHardwarePermission;
  }

  /**
   * Property "hasWifiUpdateUsabilityStatsScorePermission".
   */
  public final boolean getHasWifiUpdateUsabilityStatsScorePermission() {
    return hasWifiUpdateUsabilityStatsScorePermission;
  }

  /**
   * Property "hasManageWifiNetworkSelectionPermission".
   */
  public final boolean getHasManageWifiNetworkSelectionPermission() {
    return hasManageWifiNetworkSelectionPermission;
  }

  /**
   * Property "hasInteractAcrossUsersPermission".
   */
  public final boolean getHasInteractAcrossUsersPermission() {
    return hasInteractAcrossUsersPermission;
  }

  /**
   * Property "hasChangeComponentEnabledStatePermission".
   */
  public final boolean getHasChangeComponentEnabledStatePermission() {
    return hasChangeComponentEnabledStatePermission;
  }

  /**
   * Property "hasRequiredWifiMainlineModule".
   */
  public final boolean getHasRequiredWifiMainlineModule() {
    return hasRequiredWifiMainlineModule;
  }

  /**
   * Property "hasRequiredAndroidOs".
   */
  public final boolean getHasRequiredAndroidOs() {
    return hasRequiredAndroidOs;
  }

  /**
   * Property "hasAnotherExternalScorer".
   */
  public final boolean getHasAnotherExternalScorer() {
    return hasAnotherExternalScorer;
  }

  /**
   * Property "mlScorerForceEnableResourceOverlay".
   */
  public final boolean getMlScorerForceEnableResourceOverlay() {
    return mlScorerForceEnableResourceOverlay;
  }

  /**
   * Property "featureEnablePhFlag".
   */
  public final boolean getFeatureEnablePhFlag() {
    return featureEnablePhFlag;
  }

  /**
   * Property "enableToReplaceAospScorerPhFlag".
   */
  public final boolean getEnableToReplaceAospScorerPhFlag() {
    return enableToReplaceAospScorerPhFlag;
  }

  /**
   * Property "replaceExternalScorerPhFlag".
   */
  public final DeviceAdapterList getReplaceExternalScorerPhFlag() {
    return replaceExternalScorerPhFlag;
  }

  /**
   * Property "pollingIntervalMs".
   */
  public final long getPollingIntervalMs() {
    return pollingIntervalMs;
  }

  /**
   * Property "hasTelephonyFeature".
   */
  public final boolean getHasTelephonyFeature() {
    return hasTelephonyFeature;
  }

  /**
   * Reads live system state on every call: five permission checks, a package scan for the wifi
   * module, a scan for other scorers, one resource and three flag reads, then a feature query.
   * Throws IllegalStateException naming the missing properties when the final completeness check
   * fails.
   */
  public static WifiScorerInfo create(
      Context context,
      long pollingIntervalMs) {
    WifiScorerInfoBuilder builder = new WifiScorerInfoBuilder(null);
    // Every assigned property sets its bit in assignedBits.
    builder.hasLocationHardwarePermission =
        PrefsHelper.isPermissionGranted(context, "android.permission.LOCATION_HARDWARE");
    builder.assignedBits |= 1;
    builder.hasWifiUpdateUsabilityStatsScorePermission =
        PrefsHelper.isPermissionGranted(context, "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE");
    builder.assignedBits |= 2;
    // Counts as granted without any check when requiresManageWifiNetworkSelection() is false;
    // otherwise the actual grant decides.
    builder.hasManageWifiNetworkSelectionPermission =
        !ReceiverConstants.requiresManageWifiNetworkSelection() || PrefsHelper.isPermissionGranted(context,
            "android.permission.MANAGE_WIFI_NETWORK_SELECTION");
    builder.assignedBits |= 4;
    builder.hasInteractAcrossUsersPermission =
        PrefsHelper.isPermissionGranted(context, "android.permission.INTERACT_ACROSS_USERS");
    builder.assignedBits |= 8;
    builder.hasChangeComponentEnabledStatePermission =
        PrefsHelper.isPermissionGranted(context, "android.permission.CHANGE_COMPONENT_ENABLED_STATE");
    builder.assignedBits |= 0x10;
    // If the manufacturer matches samsung in any letter case, the scan is skipped and the module
    // counts as present. On any other device, installed packages are scanned for the first name
    // ending in .android.wifi.
    boolean hasRequiredMainline = false;
    if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
      hasRequiredMainline = true;
    } else {
      Iterator<PackageInfo> it = context.getPackageManager().getInstalledPackages(1073741824)
          .iterator();
      while (true) {
        if (it.hasNext()) {
          PackageInfo packageInfo = it.next();
          String packageName = packageInfo.packageName;
          if (packageName.endsWith(".android.wifi")) {
            long longVersionCode = packageInfo.getLongVersionCode();
            LogRecordBuilder versionLog = logger.atInfo()
                .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo",
                    "hasRequiredWifiMainlineModule", 101, "WifiScorerInfo.java");
            versionLog.logValues(packageName, longVersionCode);
            // The first wifi module found decides the result.
            if (longVersionCode >= 341500000) {
              hasRequiredMainline = true;
            }
            // Breaking here means a later matching package cannot change the outcome. For example,
            // a first match at version 341499999 leaves the result false, while 341500000 or
            // higher sets it true.
            break;
          }
        } else {
          // Reached only when no installed package name ends in .android.wifi, so
          // hasRequiredMainline stays false.
          LogRecordBuilder missingLog = logger.atInfo().withLogSite(
              "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo",
              "hasRequiredWifiMainlineModule",
              105, "WifiScorerInfo.java");
          missingLog.log("There is no wifi mainline module.");
          break;
        }
      }
    }
    builder.hasRequiredWifiMainlineModule = hasRequiredMainline;
    // hasRequiredAndroidOs is set to true without any check, and 0x60 marks both it (0x40) and the
    // module result (0x20) as assigned in one step.
    builder.hasRequiredAndroidOs = true;
    builder.assignedBits |= 0x60;
    builder.hasAnotherExternalScorer = hasAnotherExternalScorer(context);
    builder.assignedBits |= 0x80;
    builder.mlScorerForceEnableResourceOverlay =
        context.getResources().getBoolean(R.bool.ml_scorer_force_enable);
    builder.assignedBits |= 0x100;
    builder.featureEnablePhFlag = WifiScorerFlags.INSTANCE.flags().featureEnable();
    builder.assignedBits |= 0x200;
    builder.enableToReplaceAospScorerPhFlag =
        WifiScorerFlags.INSTANCE.flags().enableToReplaceAospScorer();
    builder.assignedBits |= 0x400;
    builder.replaceExternalScorerPhFlag = WifiScorerFlags.INSTANCE.flags().replaceExternalScorer();
    // Bit 0x800 belongs to pollingIntervalMs; replaceExternalScorerPhFlag gets no bit and is
    // validated by a null test instead.
    builder.pollingIntervalMs = pollingIntervalMs;
    builder.assignedBits |= 0x800;
    builder.hasTelephonyFeature =
        context.getPackageManager().hasSystemFeature("android.hardware.telephony");
    // The last bit is ORed into an int local, which is then stored back narrowed to short. All
    // thirteen bits together give 0x1FFF, which is 8191 and fits in a short.
    int bits = builder.assignedBits | 0x1000;
    builder.assignedBits = (short) bits;
    // Success needs all thirteen bits, 0x1 through 0x1000, plus a non-null flag list, so a null
    // from replaceExternalScorer() makes this check fail.
    if (bits == 8191 && builder.replaceExternalScorerPhFlag != null) {
      return new WifiScorerInfo(builder.hasLocationHardwarePermission,
          builder.hasWifiUpdateUsabilityStatsScorePermission,
          builder.hasManageWifiNetworkSelectionPermission,
          builder.hasInteractAcrossUsersPermission,
          builder.hasChangeComponentEnabledStatePermission,
          builder.hasRequiredWifiMainlineModule,
          builder.hasRequiredAndroidOs,
          builder.hasAnotherExternalScorer,
          builder.mlScorerForceEnableResourceOverlay,
          builder.featureEnablePhFlag,
          builder.enableToReplaceAospScorerPhFlag,
          builder.replaceExternalScorerPhFlag,
          builder.pollingIntervalMs,
          builder.hasTelephonyFeature);
    }
    // Lists each property whose bit is clear, in field order and prefixed by a space, plus
    // replaceExternalScorerPhFlag when it is null. Since every bit is ORed in above, a null flag
    // list yields exactly: Missing required properties: replaceExternalScorerPhFlag.
    StringBuilder missing = new StringBuilder();
    if ((builder.assignedBits & 1) == 0) {
      missing.append(" hasLocationHardwarePermission");
    }
    if ((builder.assignedBits & 2) == 0) {
      missing.append(" hasWifiUpdateUsabilityStatsScorePermission");
    }
    if ((builder.assignedBits & 4) == 0) {
      missing.append(" hasManageWifiNetworkSelectionPermission");
    }
    if ((builder.assignedBits & 8) == 0) {
      missing.append(" hasInteractAcrossUsersPermission");
    }
    if ((builder.assignedBits & 0x10) == 0) {
      missing.append(" hasChangeComponentEnabledStatePermission");
    }
    if ((builder.assignedBits & 0x20) == 0) {
      missing.append(" hasRequiredWifiMainlineModule");
    }
    if ((builder.assignedBits & 0x40) == 0) {
      missing.append(" hasRequiredAndroidOs");
    }
    if ((builder.assignedBits & 0x80) == 0) {
      missing.append(" hasAnotherExternalScorer");
    }
    if ((builder.assignedBits & 0x100) == 0) {
      missing.append(" mlScorerForceEnableResourceOverlay");
    }
    if ((builder.assignedBits & 0x200) == 0) {
      missing.append(" featureEnablePhFlag");
    }
    if ((builder.assignedBits & 0x400) == 0) {
      missing.append(" enableToReplaceAospScorerPhFlag");
    }
    // The null test sits between the 0x400 and 0x800 checks so the message keeps field order.
    if (builder.replaceExternalScorerPhFlag == null) {
      missing.append(" replaceExternalScorerPhFlag");
    }
    if ((builder.assignedBits & 0x800) == 0) {
      missing.append(" pollingIntervalMs");
    }
    if ((builder.assignedBits & 0x1000) == 0) {
      missing.append(" hasTelephonyFeature");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  /**
   * Compares all fourteen properties. replaceExternalScorerPhFlag is compared with equals on this
   * side, so it must be non-null here, as create ensures.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof WifiScorerInfo)) {
      return false;
    }
    WifiScorerInfo wifiScorerInfo = (WifiScorerInfo) obj;
    return this.hasLocationHardwarePermission == wifiScorerInfo.getHasLocationHardwarePermission()
        && this.hasWifiUpdateUsabilityStatsScorePermission
        == wifiScorerInfo.getHasWifiUpdateUsabilityStatsScorePermission()
        && this.hasManageWifiNetworkSelectionPermission
        == wifiScorerInfo.getHasManageWifiNetworkSelectionPermission()
        && this.hasInteractAcrossUsersPermission
        == wifiScorerInfo.getHasInteractAcrossUsersPermission()
        && this.hasChangeComponentEnabledStatePermission
        == wifiScorerInfo.getHasChangeComponentEnabledStatePermission()
        && this.hasRequiredWifiMainlineModule
        == wifiScorerInfo.getHasRequiredWifiMainlineModule()
        && this.hasRequiredAndroidOs == wifiScorerInfo.getHasRequiredAndroidOs()
        && this.hasAnotherExternalScorer == wifiScorerInfo.getHasAnotherExternalScorer()
        && this.mlScorerForceEnableResourceOverlay
        == wifiScorerInfo.getMlScorerForceEnableResourceOverlay()
        && this.featureEnablePhFlag == wifiScorerInfo.getFeatureEnablePhFlag()
        && this.enableToReplaceAospScorerPhFlag ==
        wifiScorerInfo.getEnableToReplaceAospScorerPhFlag() &&
        this.replaceExternalScorerPhFlag
            .equals(wifiScorerInfo.getReplaceExternalScorerPhFlag()) &&
        this.pollingIntervalMs == wifiScorerInfo.getPollingIntervalMs()
        && this.hasTelephonyFeature == wifiScorerInfo.getHasTelephonyFeature();
  }

  @Override
  public final int hashCode() {
    // The flag list is used through its LiteMessage type to reach the hash cache.
    LiteMessage message = this.replaceExternalScorerPhFlag;
    int messageHash;
    // A mutable message is hashed every time; otherwise its hash is memoized.
    if (message.isMutable()) {
      messageHash = message.computeHashCode();
    } else {
      messageHash = message.memoizedHashCode;
      // A cached value of 0 means not yet computed, so a message whose real hash is 0 is
      // recomputed on every call.
      if (messageHash == 0) {
        messageHash = message.computeHashCode();
        message.memoizedHashCode = messageHash;
      }
    }
    // Same scheme as WifiNetworkProfile: start at 1000003, XOR in each property in field order and
    // multiply by 1000003 between steps, with booleans giving 1231 or 1237 as Boolean.hashCode
    // does.
    int h = 1000003;
    h ^= hasLocationHardwarePermission ? 1231 : 1237;
    h *= 1000003;
    h ^= hasWifiUpdateUsabilityStatsScorePermission ? 1231 : 1237;
    h *= 1000003;
    h ^= hasManageWifiNetworkSelectionPermission ? 1231 : 1237;
    h *= 1000003;
    h ^= hasInteractAcrossUsersPermission ? 1231 : 1237;
    h *= 1000003;
    h ^= hasChangeComponentEnabledStatePermission ? 1231 : 1237;
    h *= 1000003;
    h ^= hasRequiredWifiMainlineModule ? 1231 : 1237;
    h *= 1000003;
    h ^= hasRequiredAndroidOs ? 1231 : 1237;
    h *= 1000003;
    h ^= hasAnotherExternalScorer ? 1231 : 1237;
    h *= 1000003;
    h ^= mlScorerForceEnableResourceOverlay ? 1231 : 1237;
    h *= 1000003;
    h ^= featureEnablePhFlag ? 1231 : 1237;
    h *= 1000003;
    h ^= enableToReplaceAospScorerPhFlag ? 1231 : 1237;
    h *= 1000003;
    h ^= messageHash;
    h *= 1000003;
    // Folds the 64-bit interval into 32 bits the way Long.hashCode does; for example, 4294967296
    // (1L << 32) becomes 1.
    h ^= (int) (pollingIntervalMs ^ (pollingIntervalMs >>> 32));
    h *= 1000003;
    h ^= hasTelephonyFeature ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    (getReplaceExternalScorerPhFlag().entries).forEach(new ScorerConsumer(builder, 1));
    // A fromNumber result of 0 is replaced by ReplacementMode.UNRECOGNIZED before nameOf looks up
    // the name.
    int mode = ReplacementMode.fromNumber(getReplaceExternalScorerPhFlag().mode);
    if (mode == 0) {
      mode = ReplacementMode.UNRECOGNIZED;
    }
    String modeName = ReplacementMode.nameOf(mode);
    if (mode == 0) {
      throw null;
    }
    // Each property goes on its own indented line, and the flag list appears as its mode name, a
    // space, then the text the ScorerConsumer wrote into builder from its entries.
    return "WifiScorerInfo{\n  hasLocationHardwarePermission=" + getHasLocationHardwarePermission()
        + "\n  hasWifiUpdateUsabilityStatsScorePermission="
        + getHasWifiUpdateUsabilityStatsScorePermission()
        + "\n  hasManageWifiNetworkSelectionPermission="
        + getHasManageWifiNetworkSelectionPermission()
        + "\n  hasInteractAcrossUsersPermission=" + getHasInteractAcrossUsersPermission()
        + "\n  hasChangeComponentEnabledStatePermission="
        + getHasChangeComponentEnabledStatePermission()
        + "\n  hasRequiredWifiMainlineModule=" + getHasRequiredWifiMainlineModule()
        + "\n  hasRequiredAndroidOs=" + getHasRequiredAndroidOs()
        + "\n  hasAnotherExternalScorer=" + getHasAnotherExternalScorer()
        + "\n  mlScorerForceEnableResourceOverlay=" + getMlScorerForceEnableResourceOverlay()
        + "\n  featureEnablePhFlag=" + getFeatureEnablePhFlag()
        + "\n  enableToReplaceAospScorerPhFlag=" + getEnableToReplaceAospScorerPhFlag()
        + "\n  replaceExternalScorerPhFlag=" + modeName + " " + builder.toString()
        + "\n  pollingIntervalMs=" + getPollingIntervalMs()
        + "\n  hasTelephonyFeature=" + getHasTelephonyFeature() + "}";
  }

  /**
   * Reports whether any package other than this app holds WIFI_UPDATE_USABILITY_STATS_SCORE and
   * has a uid other than 2000; the first such package ends the scan with true. A package whose uid
   * lookup fails is logged and skipped, so an empty or fully skipped list yields false.
   */
  private static boolean hasAnotherExternalScorer(Context context) {
    boolean hasAnotherExternalScorer;
    hasAnotherExternalScorer = false;
    PackageManager packageManager = context.getPackageManager();
    // getPackagesHoldingPermissions returns only packages holding the listed permission, queried
    // here with flag value 8192.
    Iterator<PackageInfo> it = packageManager
        .getPackagesHoldingPermissions(
            new String[]{"android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE"},
            8192).iterator();
    while (true) {
      if (it.hasNext()) {
        String packageName = it.next().packageName;
        // Skipping this app's own package keeps it from counting as another scorer.
        if (!packageName.equals(context.getPackageName())) {
          try {
            // A package whose uid equals 2000 is passed over and never counts as another scorer.
            if (packageManager.getPackageUid(packageName, 0) != 2000) {
              LogRecordBuilder foundLog = logger.atInfo()
                  .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo",
                      "hasAnotherExternalScorer", 137, "WifiScorerInfo.java");
              foundLog.log("There is another external scorer.");
              hasAnotherExternalScorer = true;
              break;
            }
          } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged with the package name, and the loop moves on to the next
            // package instead of aborting.
            LogRecordBuilder failureLog = logger.atWarning().withCause(e)
                .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo",
                    "hasAnotherExternalScorer", 133, "WifiScorerInfo.java");
            failureLog.logWithArg("Failed to get package uid for %s", packageName);
          }
        }
      } else {
        // Reached only when the list runs out without a qualifying package, so the result stays
        // false.
        LogRecordBuilder noneLog = logger.atInfo().withLogSite(
            "com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerInfo",
            "hasAnotherExternalScorer", 141, "WifiScorerInfo.java");
        noneLog.log("There isn't any external scorer except ML scorer itself.");
        break;
      }
    }
    return hasAnotherExternalScorer;
  }
}
