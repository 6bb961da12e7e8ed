/*
 * Collects the settings of a PasspointProfile through setters and creates the profile only once
 * every required setting has been given. Each setter of a boolean or int stores its value and
 * turns on its own bit in initBits. userDomain has no bit; a null value marks it as missing. build
 * checks the twelve bits and userDomain, then either throws an IllegalStateException naming each
 * missing property or passes all values, including the public fields, to the PasspointProfile
 * constructor.
 */
package unnamed;

import android.net.wifi.hotspot2.PasspointConfiguration;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

final class PasspointProfileBuilder {
  private boolean autojoin;
  /**
   * The four public fields are not tracked by initBits. build never checks them and passes them on
   * even when they are null.
   */
  public PasspointConfiguration passpointConfiguration;
  public X509Certificate caCertificate;
  public X509Certificate clientCertificate;
  public PrivateKey clientPrivateKey;
  private boolean useIccid;
  private boolean useImsi;
  private boolean useImei;
  private boolean hasMacRandomizationSettingAttr;
  private int macRandomizationSetting;
  private boolean dynamicRealm;
  private String userDomain;
  private int hashAlgorithm;
  private boolean hasMeteredAttr;
  private boolean isMetered;
  private boolean hasPriorityAttr;
  private int priority;
  /**
   * Bit map: useIccid 1, useImsi 2, useImei 4, autojoin 8, hasMeteredAttr 16, isMetered 32,
   * hasPriorityAttr 64, priority 128, dynamicRealm 256, hasMacRandomizationSettingAttr 512,
   * macRandomizationSetting 1024, hashAlgorithm 2048. Their sum, 4095, fits easily in a short.
   */
  private short initBits;
  
  public PasspointProfileBuilder() {}

  /**
   * The byte array is ignored, so this builder starts exactly like one made with no argument.
   */
  public PasspointProfileBuilder(byte[] ignored) {
      this();
  }

  public final PasspointProfile build() {
      // All twelve setters must have run. For example, if setPriority alone was skipped, initBits
      // is 4095 - 128 = 3967, and build throws "Missing required properties: priority". Values of
      // false or 0 still count as given.
      if (this.initBits != (short)  4095 || this.userDomain == null) {
          StringBuilder sb = new StringBuilder();
          if ((this.initBits &  1) == 0) {
              sb.append(" useIccid");
          }
          if ((this.initBits &  2) == 0) {
              sb.append(" useImsi");
          }
          if ((this.initBits &  4) == 0) {
              sb.append(" useImei");
          }
          // userDomain is listed in the message after useImei, not in bit order, because it has no
          // bit.
          if (this.userDomain == null) {
              sb.append(" userDomain");
          }
          if ((this.initBits &  8) == 0) {
              sb.append(" autojoin");
          }
          if ((this.initBits &  16) == 0) {
              sb.append(" hasMeteredAttr");
          }
          if ((this.initBits &  32) == 0) {
              sb.append(" isMetered");
          }
          if ((this.initBits &  64) == 0) {
              sb.append(" hasPriorityAttr");
          }
          if ((this.initBits &  128) == 0) {
              sb.append(" priority");
          }
          if ((this.initBits &  256) == 0) {
              sb.append(" dynamicRealm");
          }
          if ((this.initBits &  512) == 0) {
              sb.append(" hasMacRandomizationSettingAttr");
          }
          if ((this.initBits &  1024) == 0) {
              sb.append(" macRandomizationSetting");
          }
          if ((this.initBits &  2048) == 0) {
              sb.append(" hashAlgorithm");
          }
          String str = sb.toString();
          throw new IllegalStateException("Missing required properties:" + str);
      }
      return new PasspointProfile(useIccid, useImsi, useImei, userDomain, autojoin, hasMeteredAttr, isMetered, hasPriorityAttr, priority, dynamicRealm, hasMacRandomizationSettingAttr, macRandomizationSetting, hashAlgorithm, passpointConfiguration, caCertificate, clientCertificate, clientPrivateKey);
  }

  /**
   * A setter may be called again: the last value wins and its bit stays on, since OR only adds
   * bits.
   */
  public final void setAutojoin(boolean autojoin) {
      this.autojoin = autojoin;
      this.initBits = (short) (this.initBits | 8);
  }

  public final void setDynamicRealm(boolean dynamicRealm) {
      this.dynamicRealm = dynamicRealm;
      this.initBits = (short) (this.initBits | 256);
  }

  public final void setHasMacRandomizationSettingAttr(boolean hasMacRandomizationSettingAttr) {
      this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
      this.initBits = (short) (this.initBits | 512);
  }

  public final void setHasMeteredAttr(boolean hasMeteredAttr) {
      this.hasMeteredAttr = hasMeteredAttr;
      this.initBits = (short) (this.initBits | 16);
  }

  public final void setHasPriorityAttr(boolean hasPriorityAttr) {
      this.hasPriorityAttr = hasPriorityAttr;
      this.initBits = (short) (this.initBits | 64);
  }

  public final void setHashAlgorithm(int hashAlgorithm) {
      this.hashAlgorithm = hashAlgorithm;
      this.initBits = (short) (this.initBits | 2048);
  }

  public final void setMetered(boolean isMetered) {
      this.isMetered = isMetered;
      this.initBits = (short) (this.initBits | 32);
  }

  public final void setMacRandomizationSetting(int macRandomizationSetting) {
      this.macRandomizationSetting = macRandomizationSetting;
      this.initBits = (short) (this.initBits | 1024);
  }

  public final void setPriority(int priority) {
      this.priority = priority;
      this.initBits = (short) (this.initBits | 128);
  }

  public final void setUseIccid(boolean useIccid) {
      this.useIccid = useIccid;
      this.initBits = (short) (this.initBits | 1);
  }

  public final void setUseImei(boolean useImei) {
      this.useImei = useImei;
      this.initBits = (short) (this.initBits | 4);
  }

  public final void setUseImsi(boolean useImsi) {
      this.useImsi = useImsi;
      this.initBits = (short) (this.initBits | 2);
  }

  /**
   * A null is rejected before assignment, so once userDomain is set it cannot become null again.
   */
  public final void setUserDomain(String userDomain) {
      if (userDomain == null) {
          throw new NullPointerException("Null userDomain");
      } else {
          this.userDomain = userDomain;
      }
  }
}
