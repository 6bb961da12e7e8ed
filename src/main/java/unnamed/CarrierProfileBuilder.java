/*
 * Collects the settings of a PasspointProfile one by one and builds it only once every required
 * value is present. Each setter for a primitive stores its value and sets its own bit in setBits,
 * while the two required strings are checked for null instead. build checks the bit mask and both
 * strings, and on any gap throws an IllegalStateException naming every missing property. The
 * passpoint configuration, certificates and private key are public fields passed through without
 * checks, so they may be null.
 */
package unnamed;

import android.net.wifi.hotspot2.PasspointConfiguration;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** Builder for {@link PasspointProfile} that tracks which required properties have been set. */
final class CarrierProfileBuilder {
  public String imsiEncryptionKeyUrl;
  public PasspointConfiguration passpointConfig;
  public X509Certificate caCertificate;
  public X509Certificate clientCertificate;
  public PrivateKey privateKey;
  private boolean useIccid;
  private boolean useImsi;
  private boolean useImei;
  private String userDomain;
  private boolean autojoin;
  private boolean hasMeteredAttr;
  private boolean isMetered;
  private boolean hasPriorityAttr;
  private int priority;
  private boolean dynamicRealm;
  private boolean hasMacRandomizationSettingAttr;
  private int macRandomizationSetting;
  private int hashAlgorithm;
  // One bit per required primitive property that has been set.
  private short setBits;

  public CarrierProfileBuilder() {}

  public final void setUseIccid(boolean useIccid) {
    this.useIccid = useIccid;
    setBits |= 1;
  }

  public final void setUseImsi(boolean useImsi) {
    this.useImsi = useImsi;
    setBits |= 2;
  }

  public final void setUseImei(boolean useImei) {
    this.useImei = useImei;
    setBits |= 4;
  }

  /**
   * userDomain has no bit in setBits: null is rejected here, and build treats a value that is
   * still null as unset.
   */
  public final void setUserDomain(String userDomain) {
    if (userDomain == null) {
      throw new NullPointerException("Null userDomain");
    }
    this.userDomain = userDomain;
  }

  public final void setAutojoin(boolean autojoin) {
    this.autojoin = autojoin;
    setBits |= 8;
  }

  public final void setHasMeteredAttr(boolean hasMeteredAttr) {
    this.hasMeteredAttr = hasMeteredAttr;
    setBits |= 0x10;
  }

  public final void setMetered(boolean isMetered) {
    this.isMetered = isMetered;
    setBits |= 0x20;
  }

  public final void setHasPriorityAttr(boolean hasPriorityAttr) {
    this.hasPriorityAttr = hasPriorityAttr;
    setBits |= 0x40;
  }

  public final void setPriority(int priority) {
    this.priority = priority;
    setBits |= 0x80;
  }

  public final void setDynamicRealm(boolean dynamicRealm) {
    this.dynamicRealm = dynamicRealm;
    setBits |= 0x100;
  }

  public final void setHasMacRandomizationSettingAttr(boolean hasMacRandomizationSettingAttr) {
    this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
    setBits |= 0x200;
  }

  public final void setMacRandomizationSetting(int macRandomizationSetting) {
    this.macRandomizationSetting = macRandomizationSetting;
    setBits |= 0x400;
  }

  public final void setHashAlgorithm(int hashAlgorithm) {
    this.hashAlgorithm = hashAlgorithm;
    setBits |= 0x800;
  }

  /**
   * 4095 is 0xFFF, the twelve bits 0x1 through 0x800 owned by the twelve primitive setters; if
   * only setPriority was never called, setBits is 4095 - 0x80 = 3967 and this fast path is
   * skipped.
   */
  public final PasspointProfile build() {
    if (setBits == 4095) {
      String userDomain = this.userDomain;
      if (userDomain != null) {
        // imsiEncryptionKeyUrl is a public field with no setter, so the only sign that it was set
        // is that it is non-null.
        String imsiEncryptionKeyUrl = this.imsiEncryptionKeyUrl;
        if (imsiEncryptionKeyUrl != null) {
          return new PasspointProfile(useIccid, useImsi, useImei, userDomain, autojoin, hasMeteredAttr,
              isMetered, hasPriorityAttr, priority, dynamicRealm, hasMacRandomizationSettingAttr,
              macRandomizationSetting, imsiEncryptionKeyUrl, hashAlgorithm, passpointConfig, caCertificate,
              clientCertificate, privateKey);
        }
      }
    }
    // Reached on any gap; the checks below follow the constructor's argument order, so with
    // priority and imsiEncryptionKeyUrl both absent the message ends "Missing required properties:
    // priority imsiEncryptionKeyUrl".
    StringBuilder missing = new StringBuilder();
    if ((setBits & 1) == 0) {
      missing.append(" useIccid");
    }
    if ((setBits & 2) == 0) {
      missing.append(" useImsi");
    }
    if ((setBits & 4) == 0) {
      missing.append(" useImei");
    }
    if (this.userDomain == null) {
      missing.append(" userDomain");
    }
    if ((setBits & 8) == 0) {
      missing.append(" autojoin");
    }
    if ((setBits & 0x10) == 0) {
      missing.append(" hasMeteredAttr");
    }
    if ((setBits & 0x20) == 0) {
      missing.append(" isMetered");
    }
    if ((setBits & 0x40) == 0) {
      missing.append(" hasPriorityAttr");
    }
    if ((setBits & 0x80) == 0) {
      missing.append(" priority");
    }
    if ((setBits & 0x100) == 0) {
      missing.append(" dynamicRealm");
    }
    if ((setBits & 0x200) == 0) {
      missing.append(" hasMacRandomizationSettingAttr");
    }
    if ((setBits & 0x400) == 0) {
      missing.append(" macRandomizationSetting");
    }
    if (this.imsiEncryptionKeyUrl == null) {
      missing.append(" imsiEncryptionKeyUrl");
    }
    if ((setBits & 0x800) == 0) {
      missing.append(" hashAlgorithm");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  /**
   * The byte array argument is ignored; this only delegates to the no-argument constructor.
   */
  public CarrierProfileBuilder(byte[] unused) {
    this();
  }
}
