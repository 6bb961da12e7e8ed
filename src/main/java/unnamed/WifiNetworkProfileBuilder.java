/*
 * Collects the values for a WifiNetworkProfile through setters and public fields, then build()
 * creates the profile. It does so only once every primitive setter has been called and ssid and
 * imsiEncryptionKeyUrl are non-null. Each setter marks its own bit in initBits, so build() can
 * tell an unset primitive from one deliberately set to its default value. If anything is missing,
 * build() throws IllegalStateException naming every missing property, not just the first.
 */
package unnamed;

final class WifiNetworkProfileBuilder {

  private int profileType;

  public String ssid;

  private boolean autojoin;

  private boolean hasMeteredAttr;

  private boolean isMetered;

  private boolean isHiddenSsid;

  private boolean hasPriorityAttr;

  private int priority;

  private boolean hasMacRandomizationSettingAttr;

  private int macRandomizationSetting;

  public String imsiEncryptionKeyUrl;

  /**
   * Passed to the profile as-is; build() accepts a null credential.
   */
  public SuggestionCredential credential;

  // One bit per primitive property that has been set.
  private short initBits;

  public WifiNetworkProfileBuilder() {}

  /**
   * The array argument is ignored, so this behaves the same as the no-argument constructor.
   */
  public WifiNetworkProfileBuilder(byte[] unused) {
    this();
  }

  public final void setProfileType(int profileType) {
    this.profileType = profileType;
    // Each setter owns one bit, from 1 up to 256, so calling all nine setters sets every bit of
    // 511.
    this.initBits = ((short) (initBits | 1));
  }

  public final void setAutojoin(boolean autojoin) {
    this.autojoin = autojoin;
    this.initBits = ((short) (initBits | 2));
  }

  public final void setHasMeteredAttr(boolean hasMeteredAttr) {
    this.hasMeteredAttr = hasMeteredAttr;
    this.initBits = ((short) (initBits | 4));
  }

  public final void setIsMetered(boolean isMetered) {
    this.isMetered = isMetered;
    this.initBits = ((short) (initBits | 8));
  }

  public final void setIsHiddenSsid(boolean isHiddenSsid) {
    this.isHiddenSsid = isHiddenSsid;
    this.initBits = ((short) (initBits | 16));
  }

  public final void setHasPriorityAttr(boolean hasPriorityAttr) {
    this.hasPriorityAttr = hasPriorityAttr;
    this.initBits = ((short) (initBits | 32));
  }

  public final void setPriority(int priority) {
    this.priority = priority;
    this.initBits = ((short) (initBits | 64));
  }

  public final void setHasMacRandomizationSettingAttr(boolean hasMacRandomizationSettingAttr) {
    this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
    this.initBits = ((short) (initBits | 128));
  }

  public final void setMacRandomizationSetting(int macRandomizationSetting) {
    this.macRandomizationSetting = macRandomizationSetting;
    this.initBits = ((short) (initBits | 256));
  }

  public final WifiNetworkProfile build() {
    // 511 is 1+2+4+...+256, the nine low bits, so this holds only when every primitive setter has
    // run at least once; calling a setter again leaves the mask unchanged.
    if (initBits == 511
        && ssid != null
        && imsiEncryptionKeyUrl != null) {
      return new WifiNetworkProfile(
          this.profileType,
          this.ssid,
          this.autojoin,
          this.hasMeteredAttr,
          this.isMetered,
          this.isHiddenSsid,
          this.hasPriorityAttr,
          this.priority,
          this.hasMacRandomizationSettingAttr,
          this.macRandomizationSetting,
          this.imsiEncryptionKeyUrl,
          this.credential);
    }
    // With only setProfileType called and ssid set, the message lists autojoin through
    // macRandomizationSetting, then imsiEncryptionKeyUrl.
    StringBuilder missing = new StringBuilder();
    if ((initBits & 1) == 0) {
      missing.append(" profileType");
    }
    // The two required references are tracked by null checks rather than by bits.
    if (ssid == null) {
      missing.append(" ssid");
    }
    if ((initBits & 2) == 0) {
      missing.append(" autojoin");
    }
    if ((initBits & 4) == 0) {
      missing.append(" hasMeteredAttr");
    }
    if ((initBits & 8) == 0) {
      missing.append(" isMetered");
    }
    if ((initBits & 16) == 0) {
      missing.append(" isHiddenSsid");
    }
    if ((initBits & 32) == 0) {
      missing.append(" hasPriorityAttr");
    }
    if ((initBits & 64) == 0) {
      missing.append(" priority");
    }
    if ((initBits & 128) == 0) {
      missing.append(" hasMacRandomizationSettingAttr");
    }
    if ((initBits & 256) == 0) {
      missing.append(" macRandomizationSetting");
    }
    if (imsiEncryptionKeyUrl == null) {
      missing.append(" imsiEncryptionKeyUrl");
    }
    // Names follow field declaration order, each preceded by a space after the colon.
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
