/*
 * Gathers the settings of a WifiNetworkProfile and builds one only when all nine primitive values
 * have been set and ssid and imsiEncryptionKeyUrl are non-null. Each primitive setter stores its
 * value and sets its own bit in setFlags, so build can tell an explicit false or 0 apart from an
 * untouched default. ssid, imsiEncryptionKeyUrl and credential are assigned directly as public
 * fields, and credential is passed on without any check, so it may be null.
 */
package unnamed;

final class NetworkProfileBuilder {
    public String ssid;
    public String imsiEncryptionKeyUrl;
    public SuggestionCredential credential;
    private int profileType;
    private boolean autojoin;
    private boolean hasMeteredAttr;
    private boolean isMetered;
    private boolean isHiddenSsid;
    private boolean hasPriorityAttr;
    private int priority;
    private boolean hasMacRandomizationSettingAttr;
    private int macRandomizationSetting;
    // Bit mask of the primitive properties that have been set.
    private short setFlags;

    public NetworkProfileBuilder() {}

    public NetworkProfileBuilder(byte[] unused) {
        this();
    }

    /**
     * Bits run from 1 for profileType to 0x100 for macRandomizationSetting; nine bits do not fit
     * in a byte, which is why setFlags is a short. Calling a setter again only overwrites the
     * value and re-sets the same bit.
     */
    public final void setProfileType(int profileType) {
        this.profileType = profileType;
        setFlags |= 1;
    }

    public final void setAutojoin(boolean autojoin) {
        this.autojoin = autojoin;
        setFlags |= 2;
    }

    public final void setHasMeteredAttr(boolean hasMeteredAttr) {
        this.hasMeteredAttr = hasMeteredAttr;
        setFlags |= 4;
    }

    public final void setIsMetered(boolean isMetered) {
        this.isMetered = isMetered;
        setFlags |= 8;
    }

    public final void setIsHiddenSsid(boolean isHiddenSsid) {
        this.isHiddenSsid = isHiddenSsid;
        setFlags |= 0x10;
    }

    public final void setHasPriorityAttr(boolean hasPriorityAttr) {
        this.hasPriorityAttr = hasPriorityAttr;
        setFlags |= 0x20;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
        setFlags |= 0x40;
    }

    public final void setHasMacRandomizationSettingAttr(
            boolean hasMacRandomizationSettingAttr) {
        this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
        setFlags |= 0x80;
    }

    public final void setMacRandomizationSetting(int macRandomizationSetting) {
        this.macRandomizationSetting = macRandomizationSetting;
        setFlags |= 0x100;
    }

    /**
     * Constructs a new Instance.
     */
    public final WifiNetworkProfile build() {
        // 511 is 0x1FF, with all nine bits set; a single skipped setter such as setPriority leaves
        // 511 - 0x40 = 447, and the call falls through to the error.
        if (setFlags == 511 && ssid != null && imsiEncryptionKeyUrl != null) {
            return new WifiNetworkProfile(profileType, ssid, autojoin, hasMeteredAttr, isMetered,
                    isHiddenSsid, hasPriorityAttr, priority, hasMacRandomizationSettingAttr,
                    macRandomizationSetting, imsiEncryptionKeyUrl, credential);
        }
        // Lists each missing property in constructor order; for example, a builder with only ssid
        // and imsiEncryptionKeyUrl assigned reports all nine primitive names.
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
            builder.append(" profileType");
        }
        if (ssid == null) {
            builder.append(" ssid");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" autojoin");
        }
        if ((setFlags & 4) == 0) {
            builder.append(" hasMeteredAttr");
        }
        if ((setFlags & 8) == 0) {
            builder.append(" isMetered");
        }
        if ((setFlags & 0x10) == 0) {
            builder.append(" isHiddenSsid");
        }
        if ((setFlags & 0x20) == 0) {
            builder.append(" hasPriorityAttr");
        }
        if ((setFlags & 0x40) == 0) {
            builder.append(" priority");
        }
        if ((setFlags & 0x80) == 0) {
            builder.append(" hasMacRandomizationSettingAttr");
        }
        if ((setFlags & 0x100) == 0) {
            builder.append(" macRandomizationSetting");
        }
        if (imsiEncryptionKeyUrl == null) {
            builder.append(" imsiEncryptionKeyUrl");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}
