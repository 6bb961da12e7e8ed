/*
 * Value object holding one Wi-Fi network definition: profile type, SSID, and the autojoin,
 * metered, hidden, priority and MAC randomization settings, each optional setting paired with a
 * has-attribute flag, plus an IMSI encryption key URL and a credential. SuggestionBuilderFunction
 * reads it through the getters to build a WifiNetworkSuggestion, checking each has-flag before
 * applying its value. equals and hashCode cover all twelve fields, and the credential is the only
 * field they treat as nullable.
 */
package unnamed;

import java.util.Optional;

final class WifiNetworkProfile {

  public static final FluentLogger LOGGER =
      FluentLogger.forClass("com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile");

  /**
   * Fixed list of four EAP method names, shared by all instances.
   */
  public static final ImmutableList eapMethods =
      ImmutableList.of("PAP", "GTC", "MSCHAP", "MSCHAPV2");

  public int profileType;
  public String ssid;
  private boolean autojoin;
  /**
   * Each has* flag records whether its paired value was supplied; isMetered, priority and
   * macRandomizationSetting are applied to a suggestion only when their flag is true.
   */
  private boolean hasMeteredAttr;
  private boolean isMetered;
  private boolean isHiddenSsid;
  private boolean hasPriorityAttr;
  private int priority;
  private boolean hasMacRandomizationSettingAttr;
  private int macRandomizationSetting;
  private String imsiEncryptionKeyUrl;
  /**
   * May be null: equals, hashCode and toString handle null, and SuggestionBuilderFunction reads it
   * only when the profile type is not 0.
   */
  public SuggestionCredential credential;

  public WifiNetworkProfile(
      int profileType,
      String ssid,
      boolean autojoin,
      boolean hasMeteredAttr,
      boolean isMetered,
      boolean isHiddenSsid,
      boolean hasPriorityAttr,
      int priority,
      boolean hasMacRandomizationSettingAttr,
      int macRandomizationSetting,
      String imsiEncryptionKeyUrl,
      SuggestionCredential credential) {
    // Delegates to the empty constructor, then copies every argument in declaration order.
    this();
    this.profileType = profileType;
    this.ssid = ssid;
    this.autojoin = autojoin;
    this.hasMeteredAttr = hasMeteredAttr;
    this.isMetered = isMetered;
    this.isHiddenSsid = isHiddenSsid;
    this.hasPriorityAttr = hasPriorityAttr;
    this.priority = priority;
    this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
    this.macRandomizationSetting = macRandomizationSetting;
    this.imsiEncryptionKeyUrl = imsiEncryptionKeyUrl;
    this.credential = credential;
  }

  public WifiNetworkProfile() {
  }

  public final int getProfileType() {
    return profileType;
  }

  public final String getSsid() {
    return ssid;
  }

  public final boolean getAutojoin() {
    return autojoin;
  }

  public final boolean getHasMeteredAttr() {
    return hasMeteredAttr;
  }

  public final boolean getIsMetered() {
    return isMetered;
  }

  public final boolean getIsHiddenSsid() {
    return isHiddenSsid;
  }

  public final boolean getHasPriorityAttr() {
    return hasPriorityAttr;
  }

  public final int getPriority() {
    return priority;
  }

  public final boolean getHasMacRandomizationSettingAttr() {
    return hasMacRandomizationSettingAttr;
  }

  public final int getMacRandomizationSetting() {
    return macRandomizationSetting;
  }

  public final String getImsiEncryptionKeyUrl() {
    return imsiEncryptionKeyUrl;
  }

  public final SuggestionCredential getCredential() {
    return credential;
  }

  /**
   * An empty URL becomes Optional.empty() and any other becomes a present Optional; the URL must
   * be non-null, since isEmpty is called on it first.
   */
  final Optional<String> getOptionalImsiKeyUrl() {
    return Optional.ofNullable(getImsiEncryptionKeyUrl().isEmpty() ? null
        : getImsiEncryptionKeyUrl());
  }

  /**
   * Maps five accepted codes to internal profile types: 13 to 1, 18 to 4, 21 to 2, 23 to 5 and 50
   * to 6. For example, 21 returns 2, while any other input, such as 0, returns -1.
   */
  public static int convertProfileType(int systemType) {
    switch (systemType) {
      case 13:
        return 1;
      case 18:
        return 4;
      case 21:
        return 2;
      case 23:
        return 5;
      case 50:
        return 6;
      default:
        // invalid profile type.
        return -1;
    }
  }

  /**
   * Compares field by field through the other object's getters. ssid and imsiEncryptionKeyUrl are
   * compared with equals on this side, so both must be non-null here, while credential is compared
   * null-safely.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WifiNetworkProfile) {
      WifiNetworkProfile that = (WifiNetworkProfile) o;
      return this.profileType == that.getProfileType()
          && this.ssid.equals(that.getSsid())
          && this.autojoin == that.getAutojoin()
          && this.hasMeteredAttr == that.getHasMeteredAttr()
          && this.isMetered == that.getIsMetered()
          && this.isHiddenSsid == that.getIsHiddenSsid()
          && this.hasPriorityAttr == that.getHasPriorityAttr()
          && this.priority == that.getPriority()
          && this.hasMacRandomizationSettingAttr == that.getHasMacRandomizationSettingAttr()
          && this.macRandomizationSetting == that.getMacRandomizationSetting()
          && this.imsiEncryptionKeyUrl.equals(that.getImsiEncryptionKeyUrl())
          && (this.credential == null ? that.getCredential() == null
              : this.credential.equals(that.getCredential()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1000003, then for each field in declaration order XORs in its hash and multiplies
    // by 1000003. Booleans contribute 1231 or 1237 as Boolean.hashCode does and a null credential
    // contributes 0, so profiles that are equal hash equally.
    int h = 1000003;
    h ^= profileType;
    h *= 1000003;
    h ^= ssid.hashCode();
    h *= 1000003;
    h ^= autojoin ? 1231 : 1237;
    h *= 1000003;
    h ^= hasMeteredAttr ? 1231 : 1237;
    h *= 1000003;
    h ^= isMetered ? 1231 : 1237;
    h *= 1000003;
    h ^= isHiddenSsid ? 1231 : 1237;
    h *= 1000003;
    h ^= hasPriorityAttr ? 1231 : 1237;
    h *= 1000003;
    h ^= priority;
    h *= 1000003;
    h ^= hasMacRandomizationSettingAttr ? 1231 : 1237;
    h *= 1000003;
    h ^= macRandomizationSetting;
    h *= 1000003;
    h ^= imsiEncryptionKeyUrl.hashCode();
    h *= 1000003;
    h ^= credential == null ? 0 : credential.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // String.valueOf renders a null credential as the text null instead of throwing.
    String credentialText = String.valueOf(credential);
    return "WifiNetworkProfile{profileType=" + profileType + ", ssid=" + ssid + ", autojoin="
        + autojoin + ", hasMeteredAttr=" + hasMeteredAttr + ", isMetered=" + isMetered
        + ", isHiddenSsid=" + isHiddenSsid + ", hasPriorityAttr=" + hasPriorityAttr
        + ", priority=" + priority + ", hasMacRandomizationSettingAttr="
        + hasMacRandomizationSettingAttr + ", macRandomizationSetting=" + macRandomizationSetting
        + ", imsiEncryptionKeyUrl=" + imsiEncryptionKeyUrl + ", credential=" + credentialText
        + "}";
  }
}
