package unnamed;

/**
 * The properties of a WifiScorerInfo while WifiScorerInfo.create gathers them. assignedBits has one
 * bit per property that has been set.
 */
final class WifiScorerInfoBuilder {
  boolean hasLocationHardwarePermission;
  boolean hasWifiUpdateUsabilityStatsScorePermission;
  boolean hasManageWifiNetworkSelectionPermission;
  boolean hasInteractAcrossUsersPermission;
  boolean hasChangeComponentEnabledStatePermission;
  boolean hasRequiredWifiMainlineModule;
  boolean hasRequiredAndroidOs;
  boolean hasAnotherExternalScorer;
  boolean mlScorerForceEnableResourceOverlay;
  boolean featureEnablePhFlag;
  boolean enableToReplaceAospScorerPhFlag;
  DeviceAdapterList replaceExternalScorerPhFlag;
  long pollingIntervalMs;
  boolean hasTelephonyFeature;
  short assignedBits;

  WifiScorerInfoBuilder(Object unused) {}
}
